/*
 * Creates an s0_2 by calling factory.c with the KClass and extras. On AbstractMethodError it falls
 * back to b with the Java class and extras, then to a with only the Java class.
 */
package viewmodel

import androidx.lifecycle.s0_2
import androidx.lifecycle.u0_2
import kotlin.reflect.KClass

internal fun <T : s0_2> create(
    factory: u0_2.c,
    modelClass: KClass<T>,
    extras: CreationExtras
): s0_2 {
    return try {
        factory.c(modelClass, extras)
    } catch (e: AbstractMethodError) {
        try {
            factory.b(modelClass.java, extras)
        } catch (e: AbstractMethodError) {
            factory.a(modelClass.java)
        }
    }
}
