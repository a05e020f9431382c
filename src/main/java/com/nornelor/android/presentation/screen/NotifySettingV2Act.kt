/*
 * Shows a list of notification types, each with an on/off switch, for the activity's Compose
 * content. The screen listens to two flows on the Hilt-provided NoticeViewModel. One is its
 * loading messages, which open and close a dialog tied to this activity. The other is its page
 * events, which move a page-state holder between loading, error, empty and content. StateCompose
 * calls fetchNoticeConfig through its loading callback and draws the rows from getNotices. Each
 * row sends switch changes to saveNoticeConfig and redraws only when eventFlow reports an Updated
 * config with the same configName.
 */
package com.nornelor.android.presentation.screen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.base.LargeTextActivity
import com.nornelor.android.entity.MessageConfigV2
import dagger.hilt.android.AndroidEntryPoint
import event.UiMessage
import event.PageEvent
import androidutil.json as appJson
import kotlinx.serialization.encodeToString
import app.core.util.LoadingDialogManager
import app.login.MessageConfigEvent
import app.login.NoticeViewModel
import pagestate.StateCompose
import pagestate.rememberPageState
import theme.AppTheme
import theme.ColorDivider
import theme.ColorPageBackground
import theme.ColorPrimary
import theme.ColorTextPrimary
import theme.ColorTrackOff
import widget.topBar

@AndroidEntryPoint
class NotifySettingV2Act : Hilt_NotifySettingV2Act() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                NotifySettingScreenV2()
            }
        }
    }

    /**
     * Builds the top bar, the page-state container and the list, all sharing one view model
     * instance.
     */
    @Composable
    fun NotifySettingScreenV2(viewModel: NoticeViewModel = hiltViewModel()) {

        // 订阅加载事件，显示或关闭加载框
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) starts this collection once and keeps it for as long as the
            // screen stays composed. The activity reference is passed so the dialog attaches to
            // this window.
            viewModel.messageFlow.collect { event ->
                when (event) {
                    is UiMessage.ShowLoading -> LoadingDialogManager.showLoading(this@NotifySettingV2Act)
                    is UiMessage.HideLoading -> LoadingDialogManager.dismissLoading(this@NotifySettingV2Act)
                }
            }
        }

        Scaffold(topBar = {
            topBar(modifier = Modifier.statusBarsPadding(), title = "消息类型", backCallback = ::backPressed)
        }) { padding ->

            val pageState = rememberPageState()

            // 订阅页面状态事件 (Loading/Error/Content)
            LaunchedEffect(Unit) {
                // Page events are replayed onto pageState, which decides which slot of
                // StateCompose is visible.
                viewModel.pageEvents.collect { event ->
                    when (event) {
                        is PageEvent.Loading -> pageState.showLoading()
                        is PageEvent.Error -> pageState.showError(event.message)
                        is PageEvent.Content -> pageState.showContent()
                        is PageEvent.Empty -> pageState.showEmpty(event.message)
                    }
                }
            }

            // The loading slot triggers fetchNoticeConfig. The trailing lambda is the content
            // shown once pageState reaches content.
            StateCompose(
                modifier = Modifier.fillMaxSize().background(ColorPageBackground),
                state = pageState,
                loading = { viewModel.fetchNoticeConfig() },
            ) {
                // The 0.5dp top padding and the 0.5dp spacing expose the ColorDivider background
                // between the white rows. This draws hairline dividers, including one above the
                // first row.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(padding).background(ColorDivider)
                        .padding(top = 0.5.dp),
                    verticalArrangement = Arrangement.spacedBy(0.5.dp),
                ) {
                    // getNotices() is read during composition, so the list shows whatever it
                    // returns when this scope recomposes.
                    items(
                        viewModel.getNotices(), key = {
                            // 以序列化后的配置作为列表项的 key
                            appJson.encodeToString(it)
                        }) { message ->
                        NotifyItem(viewModel, message)
                    }
                }
            }
        }
    }

    @Composable
    private
    /**
     * Draws one row from a local copy of its config. The switch never edits that copy directly:
     * the row only changes when an Updated event carrying the same configName arrives.
     */
    fun NotifyItem(viewModel: NoticeViewModel, message: MessageConfigV2) {
        // remember has no key, so the copy is seeded from message on first composition only. A
        // different message argument later does not reseed it.
        var notificationConfig by remember { mutableStateOf(message) }

        // 订阅加载事件
        LaunchedEffect(Unit) {
            viewModel.messageFlow.collect { event ->
                when (event) {
                    is UiMessage.ShowLoading -> LoadingDialogManager.showLoading(this@NotifySettingV2Act)
                    is UiMessage.HideLoading -> LoadingDialogManager.dismissLoading(this@NotifySettingV2Act)
                }
            }
        }

        // 订阅配置更新结果，只更新与本项同名的配置
        LaunchedEffect(Unit) {
            // Every row receives every Updated event. If the event's configName is A, only the row
            // whose copy has configName A replaces its state.
            viewModel.eventFlow.collect { event ->
                if (event is MessageConfigEvent.Updated) {
                    if (notificationConfig.configName == event.config.configName) {
                        notificationConfig = event.config
                    }
                }
            }
        }

        // The white background covers the divider color, so the divider shows only in the gaps.
        Row(
            modifier = Modifier.fillMaxWidth().background(Color.White) // 白色背景
            ,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            Text(
                text = notificationConfig.configDesc,
                modifier = Modifier.padding(12.dp),
                color = ColorTextPrimary,
                fontSize = 14.sp,
            )

            // The switch is on only when open equals 1; 0 or any other value shows off. A tap
            // sends the current config and the requested state to saveNoticeConfig, and the thumb
            // stays put until the matching Updated event updates notificationConfig.
            Switch(
                checked = notificationConfig.open == 1,
                onCheckedChange = { isOpen ->
                    viewModel.saveNoticeConfig(notificationConfig, isOpen)
                },
                modifier = Modifier.padding(end = 12.dp),

                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = ColorPrimary,
                    checkedBorderColor = Color.Transparent,

                    uncheckedThumbColor = ColorPrimary,
                    uncheckedTrackColor = ColorTrackOff,
                    uncheckedBorderColor = Color.Transparent,
                ),
            )
        }
    }
}
