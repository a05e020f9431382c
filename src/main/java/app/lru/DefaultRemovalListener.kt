/*
 * Supplies a three-argument callback that ignores its arguments and does nothing.
 */
package app.lru

val DefaultRemovalListener: (Any?, Any?, Any?) -> Unit = { _, _, _ -> }
