package app.serialization;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Serializers that can encode objects and deserialize them back.
 */
public interface Serializer extends Encoder, Decoder {
    /**
     * Both parents declare this method; one override satisfies both contracts.
     */
    @Override
    SerialDescriptor getDescriptor();
}
