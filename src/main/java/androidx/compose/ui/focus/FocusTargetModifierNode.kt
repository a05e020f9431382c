/*
 * Holds a focus state for one node and, when O() or u() runs, walks ancestors either to gather
 * focus properties or to pass nodes to the focus owner. Both walks scan the rest of a layout
 * node's chain through J(), then move to the parent layout node through j0() and restart at its
 * chain head. u() compares the state before and after updateFocusOwner.
 */
package androidx.compose.ui.focus

import l2.c0_2
import l2.o0_2
import l2.w0_2
import l2.y0_2
import l2.z0_2
import u1.k_2
import u1.l_2

class FocusTargetModifierNode : r1.g_2.c_2(), y0_2, k2.h_2 {
    var focusStateImpl: l_2 = l_2.Inactive

    val focusState: k_2
        get() = focusStateImpl

    // Walks up the ancestors and lets each node of kind 2048 modify the properties,
    // stopping at the first ancestor of kind 1024.
    fun fetchFocusProperties(): e_2 {
        val properties = f_2()
        val mask = w0_2.a(2048) or w0_2.a(1024)
        // Throws IllegalStateException unless t().L() is true, so both walks may only run once
        // that holds.
        check(t().L())
        var node: r1.g_2.c_2? = t().J()
        var layoutNode: c0_2? = l2.i_2.h(this)
        while (layoutNode != null) {
            // When this layout node's D() bits share nothing with the mask, its chain is not
            // scanned and node is reset at the parent.
            if ((layoutNode.g0().l().D() and mask) != 0) {
                while (node != null) {
                    if ((node.H() and mask) != 0) {
                        if ((w0_2.a(1024) and node.H()) != 0) {
                            // Returns what has been gathered so far; matching nodes further up are
                            // never applied.
                            return properties
                        }
                        check(node is u1.g_2)
                        node.z(properties)
                    }
                    node = node.J()
                }
            }
            layoutNode = layoutNode.j0()
            node = layoutNode?.g0()?.o()
        }
        return properties
    }

    // Schedules every ancestor node of kind 4096 that is not of kind 1024 on the focus owner.
    fun clearFocusedChildren() {
        val mask = w0_2.a(4096) or w0_2.a(1024)
        check(t().L())
        var node: r1.g_2.c_2? = t().J()
        var layoutNode: c0_2? = l2.i_2.h(this)
        while (layoutNode != null) {
            if ((layoutNode.g0().l().D() and mask) != 0) {
                while (node != null) {
                    if ((node.H() and mask) != 0 && (w0_2.a(1024) and node.H()) == 0) {
                        check(node is u1.b_2)
                        // Unlike fetchFocusProperties, a node with the 1024 bit is skipped rather
                        // than ending the walk, so matching ancestors up to the root are all
                        // passed to h.
                        l2.i_2.i(this).focusOwner.h(node)
                    }
                    node = node.J()
                }
            }
            layoutNode = layoutNode.j0()
            node = layoutNode?.g0()?.o()
        }
    }

    override fun O() {
        val state = focusState
        if (state == l_2.Active || state == l_2.Captured) {
            l2.i_2.i(this).focusOwner.m(true)
        } else if (state == l_2.ActiveParent) {
            this.clearFocusedChildren()
            focusStateImpl = l_2.Inactive
        } else if (state == l_2.Inactive) {
            this.clearFocusedChildren()
        }
    }

    fun getRotaryScrollParent(): j2.c_2? {
        return this.a(j2.d_2.a())
    }

    fun updateFocusOwner() {
        val state = focusState
        if (state == l_2.Active || state == l_2.Captured) {
            // The value is read after z0_2.a returns, so that call must run the block first or the
            // read throws UninitializedPropertyAccessException.
            lateinit var focusProperties: e_2
            z0_2.a(this) {
                focusProperties = fetchFocusProperties()
            }
            if (!focusProperties.i()) {
                l2.i_2.i(this).focusOwner.m(true)
            }
        }
    }

    override fun u() {
        val previousState = focusState
        this.updateFocusOwner()
        if (previousState != focusState) {
            u1.c_2.b(this)
        }
    }

    object FocusTargetModifierElement : o0_2<FocusTargetModifierNode>() {
        override fun c(node: FocusTargetModifierNode): FocusTargetModifierNode {
            return update(node)
        }

        override fun a(): FocusTargetModifierNode {
            return FocusTargetModifierNode()
        }

        /**
         * A singleton compared by identity with a constant hash is always equal to itself, and c
         * hands back the existing node unchanged.
         */
        override fun equals(other: Any?): Boolean {
            return other === this
        }

        fun update(node: FocusTargetModifierNode): FocusTargetModifierNode {
            return node
        }

        override fun hashCode(): Int {
            return 1739042953
        }
    }
}
