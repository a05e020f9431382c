package com.nornelor.android.act

import B0.B_2
import B0.C_2
import B0.u_2

import D0.L0_2
import D0.i_2
import D0.l1_2
import D0.l_2

import D1.t_2

import P0.g_2

import V0.m0_2

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import base.BaseActivity

import cn.dordano.base.ext.ActivityExtKt

import i1.o_2

import p0.D_2
import p0.E_2

import ui.AppColors

class NotifySettingV2Act : BaseActivity() {

    /**
     * The same ActivityExtKt.d(this) call runs after attach and on every configuration change.
     * Dropping either call leaves that path without it.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        ActivityExtKt.d(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ActivityExtKt.d(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page is built from two content lambdas handed to u_2.b: TopBarContent and
        // NotifySettingContent, both bound to this activity.
        f.a_2.b(this, null, L0.c_2.c(1831296893, true, object : Function2<l_2, Int, Unit> {
            override fun invoke(l: l_2, i: Int) {
                // When (i and 0xb) is 2 and l.r() is true, only l.x() runs and nothing below is
                // called in this pass.
                if ((i and 0xb) == 2 && l.r()) {
                    l.x()
                } else {
                    u_2.b(
                        null,
                        L0.c_2.b(l, 150710849, true, TopBarContent(this@NotifySettingV2Act)),
                        null, null, null, 0, 0L, 0L, null,
                        L0.c_2.b(l, 112604556, true, NotifySettingContent(this@NotifySettingV2Act)),
                        l,
                        805306416,
                        509,
                    )
                }
            }
        }), 1, null)
    }

    /** One settings row: the description text and a switch bound to [checked]. */
    internal fun drawToggleRow(text: String, checked: Boolean, onChecked: (Boolean) -> Unit, l: l_2, i: Int) {
        // changed starts from the caller's flags. Each argument's group is filled in here only
        // when the caller left it zero.
        var changed = i
        val composer = l.p(-52619761)
        // text occupies bits 0xe: 4 when N(text) is true, otherwise 2.
        if ((i and 0xe) == 0) {
            changed = (if (composer.N(text)) 4 else 2) or i
        }
        // checked occupies 0x70 (32 or 16). onChecked occupies 0x380 (256 or 128).
        if ((i and 0x70) == 0) {
            changed = changed or (if (composer.d(checked)) 32 else 16)
        }
        if ((i and 0x380) == 0) {
            changed = changed or (if (composer.l(onChecked)) 256 else 128)
        }
        // 146 = 2 + 16 + 128, the value when all three arguments got their "else" flag. With r()
        // also true, only x() runs and the row is not drawn.
        if ((changed and 0x2db) == 146 && composer.r()) {
            composer.x()
        } else {
            val arrangement = p0.b_2.a.d()
            val alignment = P0.b_2.a.e()
            val modifier = g_2.a_5
            val rowModifier = androidx.compose.foundation.layout.d_2.h(modifier, 0.0f, 1, null)
            val colors = m0_2.b
            val background = androidx.compose.foundation.f_2.b(rowModifier, colors.f(), null, 2, null)
            composer.f(693286680)
            val measurePolicy = D_2.a(arrangement, alignment, composer, 54)
            composer.f(-1323940314)
            val compositeKeyHash = i_2.a(composer, 0)
            val localMap = composer.B()
            val node = k1.g_2.e0
            val factory = node.a()
            val skippableUpdate = o_2.a(background)
            if (composer.s() !is D0.e_2) {
                i_2.b()
            }
            composer.q()
            // m() selects v(factory) or D(). Both branches then get the same updater writes below.
            if (composer.m()) {
                composer.v(factory)
            } else {
                composer.D()
            }
            val updater = l1_2.a(composer)
            l1_2.b(updater, measurePolicy, node.c())
            l1_2.b(updater, localMap, node.e())
            val setCompositeKeyHash = node.b()
            // The key hash is written only when m() is true or the stored value differs, so an
            // unchanged hash causes no write.
            if (updater.m() || updater.g() != compositeKeyHash) {
                updater.E(compositeKeyHash)
                updater.w(compositeKeyHash, setCompositeKeyHash)
            }
            skippableUpdate.invoke(L0_2.a(L0_2.b(composer)), composer, 0)
            composer.f(2058660585)
            E_2.a
            val fontSize = t_2.e(14)
            val textColor = AppColors.textColor()
            val padding = 12f
            B0.E_2.b(
                text, androidx.compose.foundation.layout.c_2.h(modifier, D1.g_2.f(padding)), textColor, fontSize,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                (changed and 0xe) or 0xc30, 0, 131056,
            )
            val switchColors = B_2.a.b(
                colors.f(), AppColors.accentColor(), colors.d(), 0L, AppColors.accentColor(),
                AppColors.inactiveColor(), colors.d(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer,
                1573254, B_2.c shl 18, 65416,
            )
            val switchModifier = androidx.compose.foundation.layout.c_2.l(
                modifier, 0.0f, 0.0f, D1.g_2.f(padding), 0.0f, 11, null,
            )
            composer.f(1618640228)
            // The switch lambda is rebuilt only when onChecked's flag reads 256 or nothing is
            // stored yet. Otherwise the stored lambda keeps calling the onChecked it captured
            // earlier.
            val invalid = (changed and 0x380) == 256
            var onCheckedChange = composer.g()
            if (invalid || onCheckedChange == l_2.a.a()) {
                onCheckedChange = { isChecked: Boolean -> onChecked(isChecked) }
                composer.E(onCheckedChange)
            }
            composer.I()
            // ((changed shr 3) and 0xe) moves checked's flag from the 0x70 slot to the first slot:
            // 32 becomes 4, 16 becomes 2.
            @Suppress("UNCHECKED_CAST")
            C_2.a(
                checked, onCheckedChange as (Boolean) -> Unit, switchModifier, null, false, switchColors, null,
                composer, ((changed shr 3) and 0xe) or 0x180, 88,
            )
            composer.I()
            composer.J()
            composer.I()
            composer.I()
        }
        val scope = composer.u()
        if (scope != null) {
            // The callback re-runs the row with the caller's original flags i, not with changed.
            scope.a { l2: l_2, i5: Int -> renderToggleRow(text, checked, onChecked, i, l2, i5) }
        }
    }
}
