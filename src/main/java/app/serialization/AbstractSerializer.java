/*
 * Abstract subclass of BaseSerializer that declares no members of its own.
 */
package app.serialization;

import core.BaseSerializer;

public abstract class AbstractSerializer extends BaseSerializer {
}
