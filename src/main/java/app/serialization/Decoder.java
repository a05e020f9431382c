package app.serialization;

import descriptors.Descriptor;

import encoding.DataDecoder;

/**
 * Performs decoding of serialized data to objects.
 */
public interface Decoder {
    /**
     * Reads one value from the decoder and returns it untyped.
     */
    public Object deserialize(DataDecoder decoder);
    Descriptor getDescriptor();
}
