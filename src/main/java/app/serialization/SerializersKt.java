/*
 * Static facade with no state of its own: each public method forwards its arguments unchanged to
 * the SerializerResolver method of the same name and returns that result.
 */
package app.serialization;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import serial.SerialModule;

public abstract class SerializersKt {
    /**
     * Overloads differ only in which arguments they accept; any null handling, lookup failure or
     * fallback comes from SerializerResolver, not from this class.
     */
    public static final Serializer serializer(KClass kClass, List list, Function0 function0) {
        return SerializerResolver.serializer(kClass, list, function0);
    }

    public static final Serializer serializer(SerialModule serialModule, KType kType) {
        return SerializerResolver.serializer(serialModule, kType);
    }

    public static final Serializer serializerOrNull(SerialModule serialModule, KType kType) {
        return SerializerResolver.serializerOrNull(serialModule, kType);
    }

    public static final Serializer serializer(KClass kClass) {
        return SerializerResolver.serializer(kClass);
    }

    public static final List typeArgSerializers(SerialModule serialModule, List list, boolean z) {
        return SerializerResolver.typeArgSerializers(serialModule, list, z);
    }
}
