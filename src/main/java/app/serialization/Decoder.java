package app.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Performs decoding of serialized data to objects.
 */
public interface Decoder {
    /**
     * Reads one value from the decoder and returns it untyped.
     */
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder);
    SerialDescriptor getDescriptor();
}
