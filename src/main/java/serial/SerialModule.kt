package serial

import kotlinx.serialization.DeserializationStrategy as Decoder
import kotlinx.serialization.SerializationStrategy as Encoder
import kotlinx.serialization.KSerializer as Serializer
import kotlin.reflect.KClass

/**
 * Sealed, so every subclass must be in this package and compilation module.
 */
sealed class SerialModule {
    abstract fun dumpTo(collector: kotlinx.serialization.modules.SerializersModuleCollector)

    /**
     * The empty default list covers classes without type arguments.
     */
    abstract fun getContextual(
        kClass: KClass<*>,
        typeArgumentsSerializers: List<Serializer<*>> = emptyList(),
    ): Serializer<*>?

    abstract fun isEmpty(): Boolean


    abstract fun getPolymorphic(
        baseClass: KClass<*>,
        serializedClassName: String
    ): Decoder<out Any>?


    abstract fun getPolymorphicDefault(
        baseClass: KClass<*>,
        value: Any
    ): Encoder<*>?
}
