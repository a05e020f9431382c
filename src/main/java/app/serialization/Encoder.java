package app.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Performs encoding of objects to serialized form.
 */
public interface Encoder {

    /**
     * Writes obj through the given encoder; obj arrives untyped.
     */
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj);

    SerialDescriptor getDescriptor();

}
