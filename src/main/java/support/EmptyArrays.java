/*
 * Holds one shared zero-length Serializer array that callers can reuse.
 */
package support;

import app.serialization.Serializer;

public abstract class EmptyArrays {
    public static final Serializer[] EMPTY;

    static {
        EMPTY = new Serializer[0];
    }
}
