/*
 * Contract that maps a Kotlin class reference to a Serializer.
 */
package support;

import app.serialization.Serializer;

import kotlin.reflect.KClass;

public interface ClassResolver {
    Serializer resolve(KClass cls);
}
