/*
 * Abstract buffer that exposes its data and capacity. A static helper grows it, by default to one
 * more than the current capacity.
 */
package support;

public abstract class ResizableBuffer {
    public abstract Object getData();

    public abstract int getCapacity();

    public abstract void ensureCapacity(int requiredCapacity);

    public static void ensureCapacity$default(ResizableBuffer resizableBuffer, int requiredCapacity, int mask, Object marker) {
        // Any non-null marker always fails with UnsupportedOperationException.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: ensureCapacity");
        }
        // Bit 1 of mask replaces the argument with capacity plus one; capacity 16 requests 17.
        if ((mask & 1) != 0) {
            requiredCapacity = resizableBuffer.getCapacity() + 1;
        }
        resizableBuffer.ensureCapacity(requiredCapacity);
    }
}
