package com.nornelor.android.act

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.nornelor.android.entity.MessageConfigV2

/** One list row: the toggle for a config followed by a divider. */
internal class ConfigItemContent(
    private val list: List<MessageConfigV2>,
    private val act: NotifySettingV2Act,
) {

    @Composable
    fun drawItem(index: Int) {
        val item = list[index]
        // The row state is seeded from list[index] only once. Later passes keep it even if
        // list[index] changes.
        val config = remember { mutableStateOf<Any?>(item) }
        val desc = getConfig(config).configDesc
        val open = getConfig(config).open == 1
        // ToggleHandler is rebuilt only when act changes, so it keeps the config state it was built
        // with.
        val onChecked = remember(act) { ToggleHandler(act, config) }
        act.drawToggleRow(desc, open, onChecked)
        HorizontalDivider()
    }
}
