/*
 * Runtime-retained annotation whose with() element names a class and defaults to Serializer.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UseSerializer {
    Class with() default Serializer.class;
}
