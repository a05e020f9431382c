/*
 * Concrete chain handler adding no behaviour, with an empty companion object.
 */
package ui.chain

class TerminalHandler : ChainHandler() {
    companion object
}
