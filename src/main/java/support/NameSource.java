/*
 * Contract for any source able to report a set of names.
 */
package support;

import java.util.Set;

public interface NameSource {
    Set getNames();
}
