/*
 * Shows a settings screen where the user can view notification state, open the system notification
 * settings, open the in-app message-type settings, or log out. onCreate sets the Compose content
 * to settingView, which puts a TopBar in a Scaffold and passes the Scaffold's padding to
 * settingContent, where every row is built. The notification switch reads a remembered
 * MutableState that is seeded from NotificationManagerCompat and rewritten by
 * refreshNotificationState in the onResume callback. The switch and the two "前往系统设置" rows only
 * call JPushInterface.goToAppNotificationSettings and change no state themselves. The message-type
 * row picks one of two routes from the stored user, and the logout row asks for confirmation
 * before calling AuthManager.logout.
 */
package com.nornelor.android.presentation.screen

import account.AuthManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import auth.User
import app.base.LargeTextActivity
import cn.dordano.base.popup.showConfirm
import cn.jpush.android.api.JPushInterface
import lifecycle.rememberPageLifecycle
import router.Router
import app.core.util.MmkvStore
import theme.AppTheme
import theme.ColorArrow
import theme.ColorBackground
import theme.ColorDivider
import theme.ColorPrimary
import theme.ColorSwitchOff
import theme.ColorText
import app.compose.TopBar

/**
 * 设置页（Compose）
 *
 * 说明：
 * - 仅负责 UI 层展示与交互（跳转系统通知设置、进入通知设置页、退出登录）。
 * - 通知开关状态以系统为准：通过 [refreshNotificationState] 与系统同步。
 */
class SettingAct : LargeTextActivity() {

    /**
     * Forwards the Scaffold's inner padding to settingContent so the column can start below the
     * top bar; settingContent uses only the top value of that padding.
     */
    @Composable
    fun settingView() {
        Scaffold(
            topBar = {
                TopBar(
                    modifier = Modifier.statusBarsPadding(),
                    title = "设置",
                    onBackClick = { backPressed() }
                )
            }
        ) { innerPadding ->
            settingContent(this@SettingAct, innerPadding)
        }
    }

    @Composable
    private fun settingContent(act: SettingAct, innerPadding: PaddingValues) {
        // 以系统为准展示通知开关状态，由页面生命周期回调同步
        val notificationsEnabled = remember {
            // The system value is read once inside remember, so the first frame already shows the
            // real state before any lifecycle callback runs, and recompositions do not query the
            // system again.
            mutableStateOf(NotificationManagerCompat.from(act).areNotificationsEnabled())
        }
        val pageLifecycle = rememberPageLifecycle()
        // Re-reads the system value in the onResume callback, so a change made in system settings,
        // such as turning notifications off, shows on the switch as soon as the page resumes.
        pageLifecycle.onResume { refreshNotificationState(act, notificationsEnabled) }

        // Modifier order matters here: the top-bar padding comes before background, so that strip
        // is not painted, while the extra 20dp comes after background and shows as a
        // ColorBackground gap above the first row.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding())
                .background(ColorBackground)
                .padding(top = 20.dp)
        ) {
            // 新消息通知
            Row(
                modifier = Modifier.fillMaxWidth().background(Color.White),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only start padding is set here, unlike the other labels with padding on all
                // sides, so this row's height comes from the Switch.
                Text(
                    "新消息通知",
                    modifier = Modifier.padding(start = 12.dp),
                    color = ColorText,
                    fontSize = 14.sp
                )
                // checked reflects only the system-derived state; toggling does not write it, so
                // the thumb stays where it was until refreshNotificationState rewrites the state
                // on resume.
                Switch(
                    checked = isNotificationEnabled(notificationsEnabled),
                    onCheckedChange = { onNotificationSwitchChanged(act, it) },
                    modifier = Modifier.padding(end = 12.dp),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = ColorPrimary,
                        checkedBorderColor = Color.Transparent,
                        uncheckedThumbColor = ColorPrimary,
                        uncheckedTrackColor = ColorSwitchOff,
                        uncheckedBorderColor = Color.Transparent,
                    ),
                )
            }
            // A thin divider between the first two rows; there is none between the banner row and
            // the message-type row, which is set apart by its own 20dp top padding.
            HorizontalDivider(thickness = 0.2.dp, color = ColorDivider)

            // 响铃与震动
            Row(
                modifier = Modifier.fillMaxWidth().background(Color.White),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "响铃与震动",
                    modifier = Modifier.padding(12.dp),
                    color = ColorText,
                    fontSize = 14.sp
                )
                // The click target is this inner Row only, so tapping the "响铃与震动" label does
                // nothing; indication = null removes the press ripple, and because the end padding
                // comes before clickable, that 12dp margin is not clickable.
                Row(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(end = 12.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onShakeRowClick(act) },
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "前往系统设置",
                        modifier = Modifier.padding(12.dp),
                        color = ColorText,
                        fontSize = 14.sp
                    )
                    Icon(imageVector = Icons.Default.ArrowForward, contentDescription = null, tint = ColorArrow)
                }
            }
            HorizontalDivider(thickness = 0.2.dp, color = ColorDivider)

            // 横幅通知
            Row(
                modifier = Modifier.fillMaxWidth().background(Color.White),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "横幅通知",
                    modifier = Modifier.padding(12.dp),
                    color = ColorText,
                    fontSize = 14.sp
                )
                // Same layout as the ringing row: only the trailing text and arrow respond to
                // taps, with no ripple.
                Row(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(end = 12.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { onNotificationRowClick(act) },
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "前往系统设置",
                        modifier = Modifier.padding(12.dp),
                        color = ColorText,
                        fontSize = 14.sp
                    )
                    Icon(imageVector = Icons.Default.ArrowForward, contentDescription = null, tint = ColorArrow)
                }
            }

            // 消息类型
            Row(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .background(Color.White)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { navigateToNotifySettings() },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The whole message-type row is clickable; its 20dp top padding comes before
                // background, so the gap above it shows the column background, not white.
                Text(
                    "消息类型",
                    modifier = Modifier.padding(12.dp),
                    color = ColorText,
                    fontSize = 14.sp
                )
                // The end padding sits on the icon instead of on the Row, which keeps the arrow
                // 12dp from the edge while the click area still spans the full width.
                Icon(
                    imageVector = Icons.Default.ArrowForward,
                    contentDescription = null,
                    modifier = Modifier.padding(end = 12.dp),
                    tint = ColorArrow
                )
            }

            // 退出登录
            Box(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .background(Color.White)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onLogoutClick(act) }
            ) {
                // fillMaxWidth on the text inside the Box makes the Box, and so its click area,
                // span the width, and TextAlign.Center centers the label within it.
                Text(
                    "退出登录",
                    modifier = Modifier.padding(12.dp).fillMaxWidth(),
                    color = ColorText,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /** 当前通知开关是否开启（以系统为准） */
    private fun isNotificationEnabled(notificationsEnabled: MutableState<Boolean>): Boolean =
        notificationsEnabled.value

    /** 更新通知开关 UI 状态 */
    private fun setNotificationEnabled(notificationsEnabled: MutableState<Boolean>, enabled: Boolean) {
        // Writing to a MutableState created by remember makes composables that read it, here the
        // Switch through isNotificationEnabled, recompose with the new value.
        notificationsEnabled.value = enabled
    }

    /** 从系统读取通知开关状态并回写 UI */
    private fun refreshNotificationState(act: SettingAct, notificationsEnabled: MutableState<Boolean>) {
        // Each call asks NotificationManagerCompat again instead of trusting the cached value; for
        // example, if notifications were turned off in system settings, this writes false and the
        // switch renders unchecked.
        setNotificationEnabled(
            notificationsEnabled,
            NotificationManagerCompat.from(act).areNotificationsEnabled()
        )
    }

    /** 开关切换：跳转到系统应用通知设置页（不使用目标状态） */
    private fun onNotificationSwitchChanged(act: SettingAct, enabled: Boolean) {
        // The enabled argument is ignored, so the switch and both "前往系统设置" rows lead to the same
        // call and the same result.
        JPushInterface.goToAppNotificationSettings(act)
    }

    /** “横幅通知”中的“前往系统设置”点击：跳转系统通知设置页 */
    private fun onNotificationRowClick(act: SettingAct) {
        JPushInterface.goToAppNotificationSettings(act)
    }

    /** “响铃与震动”中的“前往系统设置”点击：跳转系统通知设置页 */
    private fun onShakeRowClick(act: SettingAct) {
        JPushInterface.goToAppNotificationSettings(act)
    }

    /**
     * 进入 App 内通知设置页
     *
     * 路由选择规则：
     * - 若本地用户信息存在且 isNewNoticeConfig == 1，进入 V2；否则进入旧版。
     */
    private fun navigateToNotifySettings() {
        // Reads the stored User under "key_user"; a missing entry comes back as null and falls
        // through to the old-version route.
        val user = MmkvStore.getParcelable("key_user", User::class.java)
        // Only the exact value 1 selects V2; for example, a user with isNewNoticeConfig 0, or no
        // stored user at all, is sent to NotifySettingAct.
        if (user != null && user.isNewNoticeConfig == 1) {
            Router.navigate("/app/act/NotifySettingV2Act")
        } else {
            Router.navigate("/app/act/NotifySettingAct")
        }
    }

    /** 点击“退出登录”：弹窗确认 -> 执行 logout() */
    private fun onLogoutClick(act: SettingAct) {
        // logout runs only through the confirm callback, so a tap on the row by itself never logs
        // the user out.
        showConfirm(
            c = act,
            title = "确认退出",
            content = "您将退出登录，是否确认？",
            leftStr = "取消",
            confirm = { logout() }
        )
    }

    private fun logout() {
        // onLogoutClick's confirm callback is the only caller of this method.
        AuthManager.logout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole screen is composed inside AppTheme.
        setContent {
            AppTheme {
                settingView()
            }
        }
    }
}
