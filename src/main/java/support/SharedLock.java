package support;

/** Holds a single shared object instance. */
public abstract class SharedLock {
    /**
     * Created once at class initialisation; every caller gets the same instance.
     */
    public static final Object LOCK;

    public static final Object getLock() {
        return LOCK;
    }

    static {
        LOCK = new Object();
    }
}
