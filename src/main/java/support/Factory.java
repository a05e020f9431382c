/*
 * Contract that builds an object from a Kotlin class and a list.
 */
package support;

import java.util.List;

import kotlin.reflect.KClass;

public interface Factory {
    Object create(KClass cls, List list);
}
