package com.nornelor.android.act

import D0.l_2

import ui.AppTitleKt

/** Top bar with the page title and a back action. */
internal class TopBarContent(
    private val act: NotifySettingV2Act,
) : Function2<l_2, Int, Unit> {

    private fun drawTitle(l: l_2, i: Int) {
        if ((i and 11) == 2 && l.r()) {
            l.x()
            return
        }
        l.f(-407355072)
        // The back callback is rebuilt only when N(act) is true or none is stored yet. Otherwise
        // the stored BackPressedRef is reused.
        val invalid = l.N(act)
        var onBack = l.g()
        if (invalid || onBack == l_2.a.a()) {
            onBack = BackPressedRef(act)
            l.E(onBack)
        }
        l.I()
        @Suppress("UNCHECKED_CAST")
        AppTitleKt.AppTitle(null, "消息类型", null, onBack as () -> Unit, null, l, 48, 21)
    }

    override fun invoke(i: l_2, i1: Int) {
        val p2 = i
        val p3 = i1
        drawTitle(p2, p3)
    }
}
