package com.nornelor.android.act

import D0.i0_2
import D0.l_2

import L0.c_2

import P0.g_2

import V0.m0_2

import com.nornelor.android.entity.MessageConfigV2

import p0.f_2
import p0.v_2

import q0.w_2

import state.ViewState

/**
 * Throws ClassCastException if the state holds anything but a MessageConfigV2.
 */
internal fun getConfig(state: i0_2): MessageConfigV2 = state.value as MessageConfigV2

internal fun writeConfig(state: i0_2, config: MessageConfigV2) {
    state.value = config
}

/** Adds one row per loaded notice config to the list. */
private fun buildLazyColumn(netConfigs: i0_2, act: NotifySettingV2Act, scope: w_2) {
    // The list is read each time the lambda runs. There is one row per element, and ItemProvider
    // yields null for each row through EmptyKeyLambda.
    val list = readNetConfigs(netConfigs)
    val contentType = EmptyKeyLambda
    scope.a(list.size, null, ItemProvider(contentType, list), c_2.c(-632812321, true, ConfigItemContent(list, act)))
}

/** Content shown once the configs are loaded: a list on the page background. */
internal class ConfigListContent(
    private val padding: v_2,
    private val act: NotifySettingV2Act,
    private val configState: i0_2,
) : Function4<f_2, ViewState.Success, l_2, Int, Unit> {

    private fun drawStateContent(it: f_2, state: ViewState.Success, l: l_2, i: Int) {
        // When (i and 0x281) is 128 and r() is true, only x() runs.
        if ((i and 0x281) == 128 && l.r()) {
            l.x()
            return
        }
        val m = androidx.compose.foundation.f_2.b(
            androidx.compose.foundation.layout.c_2.g(g_2.a_5, padding),
            m0_2.b.d(),
            null,
            2,
            null,
        )
        l.f(2064279900)
        // The list lambda is rebuilt only when N(act) is true or none is stored yet. A different
        // configState alone does not rebuild it.
        val invalid = l.N(act)
        var content = l.g()
        if (invalid || content == l_2.a.a()) {
            content = { scope: w_2 -> buildLazyColumn(configState, act, scope) }
            l.E(content)
        }
        l.I()
        @Suppress("UNCHECKED_CAST")
        q0.a_2.a(m, null, null, false, null, null, null, false, content as (w_2) -> Unit, l, 0, 254)
    }

    override fun invoke(f: f_2, state: ViewState.Success, l: l_2, i: Int) {
        val p4 = i
        val p2 = l

        drawStateContent(f, state, p2, p4)
    }
}
