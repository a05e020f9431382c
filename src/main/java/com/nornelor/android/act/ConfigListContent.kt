package com.nornelor.android.act

import androidx.compose.runtime.MutableState

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.nornelor.android.entity.MessageConfigV2

/**
 * Throws ClassCastException if the state holds anything but a MessageConfigV2.
 */
internal fun getConfig(state: MutableState<Any?>): MessageConfigV2 = state.value as MessageConfigV2

internal fun writeConfig(state: MutableState<Any?>, config: MessageConfigV2) {
    state.value = config
}

/** Adds one row per loaded notice config to the list. */
private fun buildLazyColumn(netConfigs: MutableState<Any?>, act: NotifySettingV2Act, scope: LazyListScope) {
    // The list is read each time the lambda runs. There is one row per element, and ContentTypeByIndex
    // yields null for each row through NoContentType.
    val list = readNetConfigs(netConfigs)
    val contentType = NoContentType
    scope.items(list.size, null, ContentTypeByIndex(contentType, list)) { ConfigItemContent(list, act).drawItem(it) }
}

/** Content shown once the configs are loaded: a list on the page background. */
internal class ConfigListContent(
    private val padding: PaddingValues,
    private val act: NotifySettingV2Act,
    private val configState: MutableState<Any?>,
) {

    @Composable
    fun drawStateContent() {
        LazyColumn(Modifier.padding(padding).background(Color.Transparent)) { buildLazyColumn(configState, act, this) }
    }
}
