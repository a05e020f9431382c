/*
 * Hosts a Compose screen where the user turns notification categories on or off and saves the
 * choice. When the screen is composed it asks NoticeViewModel to fetch the current configuration.
 * Two long-lived collectors react to the view model: loading messages show or dismiss a dialog,
 * and a Saved event closes the screen through backPressed. Each switch reads its value from a
 * view-model getter and writes changes back through the matching setter, while the top bar's
 * confirm action hands saving to putMessageConfig.
 */
package com.nornelor.android.presentation.screen

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import components.topBar
import dagger.hilt.android.AndroidEntryPoint
import app.core.util.LoadingDialogManager
import event.UiMessage
import theme.AccentColor
import theme.AppTheme
import theme.BackgroundColor
import theme.TextColor
import theme.TrackColor
import app.login.MessageConfigEvent
import app.login.NoticeViewModel

//消息类型
@AndroidEntryPoint
class NotifySettingAct : Hilt_NotifySettingAct() {

    /**
     * The screen is wrapped in AppTheme so the theme colours used by the rows are in effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                NotifySettingScreen()
            }
        }
    }

    /**
     * The view model defaults to a Hilt-provided instance, so callers normally pass nothing.
     */
    @Composable
    fun NotifySettingScreen(
        viewModel: NoticeViewModel = hiltViewModel() // 使用 Hilt 获取 ViewModel
    ) {
// 监听 Loading 状态
        LaunchedEffect(Unit) { // 确保监听只启动一次
            // collect suspends for as long as the screen stays composed, and its coroutine is
            // cancelled when the screen leaves composition.
            viewModel.messageFlow.collect { loadingState ->
                when (loadingState) {
                    is UiMessage.ShowLoading -> LoadingDialogManager.showLoading(this@NotifySettingAct)
                    is UiMessage.HideLoading -> LoadingDialogManager.dismissLoading(this@NotifySettingAct)
                }
            }
        }
        LaunchedEffect(Unit) {
            // Only a Saved event is acted on; every other event falls through to the empty branch.
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is MessageConfigEvent.Saved -> {
                        // This is the same handler the top-bar back arrow uses, so a successful
                        // save leaves the screen the way a manual back press does.
                        backPressed()
                    }
                    else -> {
                    }
                }
            }
        }
        // The confirm button ("保存") does not close the screen itself; closing waits for the Saved
        // event handled above.
        Scaffold(
            topBar = {
                // 使用自定义 Header Composable
                topBar(Modifier.statusBarsPadding(), "消息类型", "保存", onBack = ::backPressed, onConfirm = {
                    viewModel.putMessageConfig()
                })
            },
            content = { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = innerPadding.calculateTopPadding())
                        .background(BackgroundColor)
                        .padding(top = 0.5.dp),
                    verticalArrangement = Arrangement.spacedBy(0.5.dp),
                    horizontalAlignment = androidx.compose.ui.Alignment.Start
                ) {
                    // Each row pairs one getter with its setter, and the order of these calls sets
                    // the on-screen order. The Column's 0.5.dp spacing lets BackgroundColor show
                    // between the white rows as thin separator lines.
                    NotifyItem("待办流程", viewModel.getPendingEnabled()) { viewModel.setPendingEnabled(it) }
                    NotifyItem("知会流程", viewModel.getIntelligenceEnabled()) { viewModel.setIntelligenceEnabled(it) }
                    NotifyItem("流程结束", viewModel.getEndedEnabled()) { viewModel.setEndedEnabled(it) }
                    NotifyItem("我的消息", viewModel.getMessageEnabled()) { viewModel.setMessageEnabled(it) }
                    NotifyItem("我的会议", viewModel.getMeetingEnabled()) { viewModel.setMeetingEnabled(it) }
                    NotifyItem("现场巡检", viewModel.getInspectionEnabled()) { viewModel.setInspectionEnabled(it) }
                    NotifyItem("工作日志", viewModel.getWorkDiaryEnabled()) { viewModel.setWorkDiaryEnabled(it) }
                }
            }
        )
        // With the Unit key the fetch runs once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            viewModel.fetchMessageConfig()
        }

    }


    /**
     * The row keeps no state of its own: the switch shows exactly the checked value passed in and
     * reports toggles to the caller.
     */
    @Composable
    fun NotifyItem(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The 12.dp padding on every side of the title sets the row's height.
            Text(
                text = title,
                modifier = Modifier.padding(12.dp),
                color = TextColor,
                fontSize = 14.sp
            )
            // When checked, the track uses AccentColor with a white thumb. When unchecked, the
            // colours swap: the thumb is AccentColor on TrackColor. Borders stay transparent in
            // both states.
            Switch(
                checked = checked,
                onCheckedChange = { onCheckedChange(it) },
                modifier = Modifier.padding(end = 12.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AccentColor,
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = AccentColor,
                    uncheckedTrackColor = TrackColor,
                    uncheckedBorderColor = Color.Transparent
                )
            )
        }
    }

}
