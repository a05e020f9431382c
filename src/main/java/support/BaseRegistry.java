/*
 * Empty abstract base type with no members, usable only through subclasses.
 */
package support;

public abstract class BaseRegistry {}
