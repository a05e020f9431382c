package app.serialization;

import descriptors.Descriptor;

import encoding.DataEncoder;

/**
 * Performs encoding of objects to serialized form.
 */
public interface Encoder {

    /**
     * Writes obj through the given encoder; obj arrives untyped.
     */
    public void serialize(DataEncoder encoder, Object obj);

    Descriptor getDescriptor();

}
