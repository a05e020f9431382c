/*
 * Holder for a single Serializer delegate that is fixed at construction.
 */
package support;

import app.serialization.Serializer;

public final class NodeWrapper {
    public final Serializer delegate;

    public NodeWrapper(Serializer delegate) {
        this.delegate = delegate;
    }
}
