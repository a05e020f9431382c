/*
 * Sealed contract for a serializers module that resolves contextual serializers by class,
 * polymorphic deserializers by base class and serialized name, and default polymorphic serializers
 * by value, and can dump itself into a collector.
 */
package serial

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlin.reflect.KClass

sealed class SerialModule {
    abstract fun dumpTo(collector: kotlinx.serialization.modules.SerializersModuleCollector)

    abstract fun getContextual(
        kClass: KClass<*>,
        typeArgumentsSerializers: List<KSerializer<*>> = emptyList(),
    ): KSerializer<*>?

    abstract fun isEmpty(): Boolean


    abstract fun getPolymorphic(
        baseClass: KClass<*>,
        serializedClassName: String
    ): DeserializationStrategy<out Any>?


    abstract fun getPolymorphicDefault(
        baseClass: KClass<*>,
        value: Any
    ): SerializationStrategy<*>?
}
