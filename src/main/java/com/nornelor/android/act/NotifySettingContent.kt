/*
 * Builds the page body: a state layout whose refresh lambda launches LoadNoticeConfigs in a scope
 * tied to the activity, and whose content lists the configs. Two remembered states link them:
 * contentState holds loading, success, empty or error, and netConfigs holds the list that the
 * loader writes and the rows read.
 */
package com.nornelor.android.act

import androidx.compose.runtime.MutableState

import coroutine.scopeNetLifeWithDefaults

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.nornelor.android.common.net.ScopeExt
import com.nornelor.android.entity.MessageConfigV2

import exception.ApiException

import pagestate.StateCompose

import state.ContentState

/** Reads the loaded notice configs held by [state]. */
@Suppress("UNCHECKED_CAST")
internal fun readNetConfigs(state: MutableState<Any?>): List<MessageConfigV2> = state.value as List<MessageConfigV2>

internal fun writeNetConfigs(state: MutableState<Any?>, list: List<MessageConfigV2>) {
    state.value = list
}

/** Page body: a state layout that loads the notice configs and lists them. */
internal class NotifySettingContent(
    private val act: NotifySettingV2Act,
) {

    /**
     * An ApiException from the load is turned into the error state; every other outcome is set by
     * LoadNoticeConfigs.
     */
    private fun loadConfigs(act: NotifySettingV2Act, contentState: ContentState, netConfigs: MutableState<Any?>) {
        ScopeExt.onError(
            scopeNetLifeWithDefaults(act, null, null, LoadNoticeConfigs(contentState, netConfigs, null), 3, null)
        ) { it: ApiException -> contentState.update(ContentState.error(it)) }
    }

    @Composable
    fun drawScreen(padding: PaddingValues) {
        val contentState = remember { ContentState(ContentState.loading()) }
        // Starts as an empty list, so readNetConfigs can cast it before any load finishes.
        val netConfigs = remember { mutableStateOf<Any?>(emptyList<MessageConfigV2>()) }
        // The lambda given to the state layout is the only caller of loadConfigs.
        StateCompose(Modifier.fillMaxSize(), contentState, { loadConfigs(act, contentState, netConfigs) }) {
            ConfigListContent(padding, act, netConfigs).drawStateContent()
        }
    }
}
