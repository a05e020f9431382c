package com.nornelor.android.act

import B0.h_2

import D0.X0_2
import D0.i0_2
import D0.l_2
import D0.o_2

import com.nornelor.android.entity.MessageConfigV2

import q0.b_2

/** One list row: the toggle for a config followed by a divider. */
internal class ConfigItemContent(
    private val list: List<MessageConfigV2>,
    private val act: NotifySettingV2Act,
) : Function4<b_2, Int, l_2, Int, Unit> {

    private fun drawItem(b: b_2, index: Int, l: l_2, i: Int) {
        var mask = i
        if ((mask and 0xE) == 0) {
            mask = mask or (if (l.N(b)) 4 else 2)
        }
        if ((mask and 0x70) == 0) {
            // index's flag is 32 when i(index) is true, otherwise 16.
            mask = mask or (if (l.i(index)) 32 else 16)
        }
        if ((mask and 0x2DB) == 146 && l.r()) {
            l.x()
            return
        }
        // S and R are called only when o_2.G() is true, once before and once after the body.
        if (o_2.G()) {
            o_2.S(
                -632812321,
                mask,
                -1,
                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)",
            )
        }
        val item = list[index]
        l.f(-923513780)
        l.f(-1969453748)
        var remembered = l.g()
        val composer = l_2.a
        // The row state is seeded from list[index] only once. Later passes keep it even if
        // list[index] changes.
        if (remembered == composer.a()) {
            remembered = X0_2.f(item, null, 2, null)
            l.E(remembered)
        }
        val config = remembered as i0_2
        l.I()
        val desc = getConfig(config).configDesc
        val open = getConfig(config).open == 1
        l.f(-1969449621)
        // ToggleHandler is rebuilt only when N(act) is true or none is stored yet, so it keeps the
        // config state it was built with.
        val invalid = l.N(act)
        var onChecked = l.g()
        if (invalid || onChecked == composer.a()) {
            onChecked = ToggleHandler(act, config)
            l.E(onChecked)
        }
        l.I()
        @Suppress("UNCHECKED_CAST")
        act.drawToggleRow(desc, open, onChecked as (Boolean) -> Unit, l, 0)
        h_2.a(null, 0.0f, 0L, l, 0, 7)
        l.I()
        if (o_2.G()) {
            o_2.R()
        }
    }

    override fun invoke(b: b_2, index: Int, l: l_2, i: Int) {
        val p4 = i
        val p2 = l
        drawItem(b, index, p2, p4)
    }
}
