package com.nornelor.android.act

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import ui.AppTitle

/** Top bar with the page title and a back action. */
internal class TopBarContent(
    private val act: NotifySettingV2Act,
) {

    @Composable
    fun drawTitle() {
        // The back callback is rebuilt only when act changes. Otherwise the stored BackPressedRef
        // is reused.
        val onBack = remember(act) { BackPressedRef(act) }
        @Suppress("UNCHECKED_CAST")
        AppTitle(title = "消息类型", onBack = onBack as () -> Unit)
    }
}
