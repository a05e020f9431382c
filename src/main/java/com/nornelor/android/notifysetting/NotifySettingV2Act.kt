/*
 * Shows a titled screen that lists notification settings, each as a row with a switch. A POST to
 * "GetNoticeConfig" fetches the configs and feeds the result into both the shared PageState and
 * the list that the LazyColumn reads. Toggling a row posts "SavNoticeConfig" inside a dialog scope
 * and changes only that row's own remembered copy of its config, so the row's switch follows what
 * the server accepted.
 */
package com.nornelor.android.notifysetting

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import base.BaseActivity
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.net.utils.scopeDialog
import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.common.net.onError
import state.PageState
import pagestate.StateCompose
import ui.TextPrimary
import ui.ThemeColor
import ui.ThumbOffColor
import ui.TitleBar
import ui.TrackOffColor
import androidutil.toast

class NotifySettingV2Act : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Scaffold(
                topBar = {
                    TitleBar(
                        title = "消息类型",
                        onBackClick = ::backPressed
                    )
                }
            ) { padding ->
                val pageState = remember { PageState(PageState.loading()) }
                // Holds the fetched configs. The LazyColumn reads this value, so assigning it
                // recomposes the list.
                var configs by remember { mutableStateOf(emptyList<MessageConfigV2>()) }
                StateCompose(Modifier.fillMaxSize(), pageState, {
                    this@NotifySettingV2Act.scopeNetLife {
                        // The payload may be null. Null leads to the empty state, while an empty
                        // non-null list still counts as success and shows no rows.
                        val list = Post<BaseResult<List<MessageConfigV2>?>>("GetNoticeConfig").await().data
                        if (list != null) {
                            // This is set before the state switches to success, so the rows have
                            // data when the content appears.
                            configs = list
                            pageState.update(PageState.success(list))
                        } else {
                            pageState.update(PageState.empty())
                        }
                    }.onError {
                        // A failure in either the request or the await is reported as the error
                        // state.
                        pageState.update(PageState.error(it))
                    }
                }) {
                    LazyColumn(Modifier.padding(padding).background(Color.Transparent)) {
                        // Each row copies its config into its own remembered state. Because that
                        // remember takes no key, a later change to configs does not reset a row
                        // that already exists.
                        items(configs) { config ->
                            var item by remember { mutableStateOf(config) }
                            // The switch position comes from item.open; for example, open = 0
                            // shows it off. Tapping does not move the switch until item itself
                            // changes.
                            NotifyItem(item.configDesc, item.open == 1) { open ->
                                this@NotifySettingV2Act.scopeDialog {
                                    Post<BaseResult<Nothing>>("SavNoticeConfig") {
                                        // Sends the requested position as 1 or 0 together with the
                                        // row's configName.
                                        json("open" to if (open) 1 else 0, "configName" to item.configName)
                                    }.await()
                                    // This runs only if the await returns without throwing, so the
                                    // switch moves only after the save succeeds.
                                    item = item.copy(open = if (open) 1 else 0)
                                }.onError {
                                    // Shows the failure message to the user.
                                    toast(it.message)
                                    // Saving failed: put the switch back to its previous position
                                    item = item.copy(open = if (!open) 1 else 0)
                                }
                            }
                            Divider()
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun NotifyItem(title: String, open: Boolean, onSwitchChanged: (Boolean) -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth().background(Color.White),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(12.dp),
                color = TextPrimary,
                fontSize = 14.sp
            )
            // The switch keeps no state of its own. Its position is always the open argument, and
            // a tap only reports the requested value to the caller.
            Switch(
                checked = open,
                onCheckedChange = { onSwitchChanged(it) },
                modifier = Modifier.padding(end = 12.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = ThemeColor,
                    checkedTrackColor = ThemeColor,
                    uncheckedThumbColor = ThumbOffColor,
                    uncheckedTrackColor = TrackOffColor
                )
            )
        }
    }
}
