/*
 * Base chain link holding a mutable, nullable reference to the next handler.
 */
package ui.chain

abstract class ChainHandler {
    @JvmField
    var next: ChainHandler? = null
    fun setNext(nextHandler: ChainHandler) { next = nextHandler }
}
