/*
 * Serializer with child serializers; getChildrenSafe returns the shared empty array.
 */
package support;

import app.serialization.Serializer;

public interface TreeNode extends Serializer {
    Serializer[] getChildren();

    default Serializer[] getChildrenSafe() {
        return EmptyArrays.EMPTY;
    }
}
