package com.nornelor.android.act

import D0.X0_2
import D0.i0_2
import D0.l_2

import P0.g_2

import S3.c_2

import androidx.compose.foundation.layout.d_2

import com.nornelor.android.common.net.ScopeExt
import com.nornelor.android.entity.MessageConfigV2

import exception.ApiException

import p0.v_2

import state.ContentState
import state.LoadingKt

/** Reads the loaded notice configs held by [state]. */
@Suppress("UNCHECKED_CAST")
internal fun readNetConfigs(state: i0_2): List<MessageConfigV2> = state.value as List<MessageConfigV2>

internal fun writeNetConfigs(state: i0_2, list: List<MessageConfigV2>) {
    state.value = list
}

/** Page body: a state layout that loads the notice configs and lists them. */
internal class NotifySettingContent(
    private val act: NotifySettingV2Act,
) : Function3<v_2, l_2, Int, Unit> {

    /**
     * Only failures are handled here, by moving the page to the error state. Success and empty are
     * set inside LoadNoticeConfigs.
     */
    private fun loadConfigs(act: NotifySettingV2Act, contentState: ContentState, netConfigs: i0_2) {
        ScopeExt.onError(
            c_2.m(act, null, null, LoadNoticeConfigs(contentState, netConfigs, null), 3, null)
        ) { it: ApiException -> contentState.setState(ContentState.error(it)) }
    }

    private fun drawScreen(padding: v_2, l: l_2, i1: Int) {
        var i = i1
        // padding's flag is 4 when N(padding) is true, otherwise 2. It is set only if the caller
        // left bits 0xE zero.
        if ((i and 0xE) == 0) {
            i = i or (if (l.N(padding)) 4 else 2)
        }
        if ((i and 0x5B) == 18 && l.r()) {
            l.x()
            return
        }

        l.f(-407352806)
        // ContentState starts as loading and is stored once, so later passes keep the same
        // instance and its current state.
        var rememberedState = l.g()
        val composer = l_2.a
        if (rememberedState == composer.a()) {
            rememberedState = ContentState(ContentState.loading())
            l.E(rememberedState)
        }
        val contentState = rememberedState as ContentState
        l.I()
        l.f(-407349577)
        // The configs holder starts as an empty list and is stored once. LoadNoticeConfigs
        // replaces its value on success.
        var rememberedConfigs = l.g()
        if (rememberedConfigs == composer.a()) {
            rememberedConfigs = X0_2.f(emptyList<MessageConfigV2>(), null, 2, null)
            l.E(rememberedConfigs)
        }
        val netConfigs = rememberedConfigs as i0_2
        l.I()
        // The lambda given to Loading is the only caller of loadConfigs.
        LoadingKt.Loading(
            d_2.f(g_2.a_5, 0.0f, 1, null),
            contentState,
            { loadConfigs(act, contentState, netConfigs) },
            null,
            null,
            null,
            L0.c_2.b(l, 1356048476, true, ConfigListContent(padding, act, netConfigs)),
            l,
            (ContentState.stable shl 3) or 0x180006,
            56,
        )
    }

    override fun invoke(p1: v_2, p2: l_2, p3: Int) {
        val p22 = p2
        val p32 = p3
        drawScreen(p1, p22, p32)
    }
}
