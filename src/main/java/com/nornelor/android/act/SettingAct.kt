/*
 * Renders a Compose settings screen whose rows open the app's system notification settings, route
 * to a message-type screen, or confirm and then run a logout. onCreate installs a Scaffold with a
 * top bar and passes its inner padding to SettingsContent, which draws the rows. The notification
 * switch holds no state of its own. It shows a value read from NotificationManagerCompat, and the
 * observer from rememberResumeObserver carries a callback that re-reads that value whenever the
 * observer invokes it. attachBaseContext and onConfigurationChanged both call applyLargeText after
 * their super calls.
 */
package com.nornelor.android.act

import account.AuthManager

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat

import base.BaseComposeActivity

import cn.dordano.base.ext.applyLargeText
import cn.dordano.base.popup.showConfirm
import cn.jpush.android.api.JPushInterface

import auth.User

import router.Router

import app.core.util.MmkvStore

import com.nornelor.android.common.compose.ComposeLifecycleObserver

import ui.Act
import ui.ColorTheme

/**
 * Activity whose whole UI is built in Compose from onCreate. The activity itself is passed as the
 * Context for notification checks, for opening system settings and for the confirm dialog.
 */
class SettingAct: BaseComposeActivity() {

    /**
     * Builds the settings list inside a Box. The caller's modifier, normally the Scaffold inner
     * padding, is appended after a 20dp top padding, so the two add up: with a 56dp top inset, the
     * first row starts 76dp down. The Box gets no size modifier and the padding only reaches the
     * Column, so the background colour also fills the inset area behind the top bar.
     */
    @Composable
    fun SettingsContent(modifier: Modifier) {
        // Seeded once from the current system setting. remember keeps the value across
        // recompositions, so later changes made outside the app reach the switch only through the
        // observer callback below.
        var isChecked by remember {
            mutableStateOf(
                NotificationManagerCompat.from(this@SettingAct).areNotificationsEnabled()
            )
        }

        // Runs on every recomposition, so the callback is reattached each time. It still reaches
        // the registered observer because rememberResumeObserver always hands back the first
        // instance.
        val resumeObserver = rememberResumeObserver()
        // Re-reads the notification permission state whenever the observer fires
        resumeObserver.setCallback {
            isChecked = NotificationManagerCompat.from(this@SettingAct).areNotificationsEnabled()
        }


        Box(modifier = Modifier
            .background(ColorTheme.background)) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .then(modifier),
                verticalArrangement = Arrangement.Top
            ) {
                // First row: a label on the left and the switch pushed to the right edge by
                // SpaceBetween.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "新消息通知", modifier = Modifier.padding(start = 12.dp),
                        fontSize = 14.sp,
                        color = ColorTheme.text,
                    )

                    // onCheckedChange ignores the requested value and never writes isChecked; a
                    // tap only opens the app's notification settings page through JPush. The
                    // switch therefore moves only when isChecked is re-read. For example, if the
                    // user disables notifications there and the callback then reads false, the
                    // switch turns off.
                    Switch(
                        checked = isChecked,
                        onCheckedChange = {

                            JPushInterface.goToAppNotificationSettings(this@SettingAct)
                        },
                        modifier = Modifier
                            .padding(end = 12.dp),
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = ColorTheme.accent,
                            checkedBorderColor = Color.Transparent,
                            uncheckedThumbColor = ColorTheme.accent,
                            uncheckedTrackColor = ColorTheme.uncheckedTrack,
                            uncheckedBorderColor = Color.Transparent
                        )
                    )
                }

                // 0.2dp hairline between rows. The same divider follows the second row, but none
                // follows the third.
                Divider(
                    thickness = 0.2.dp,
                    color = ColorTheme.divider
                )

                // The second row (ring and vibration) and the third row (banner notifications)
                // share one shape. Each has a label on the left and a clickable "go to system
                // settings" group on the right, which opens the same JPush notification settings
                // page as the switch.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically

                ) {

                    Text(
                        text = "响铃与震动",
                        modifier = Modifier.padding(12.dp),
                        fontSize = 14.sp,
                        color = ColorTheme.text
                    )

                    // Only this inner Row is the tap target, not the full-width row. indication =
                    // null removes the press ripple, and the interaction source is remembered so
                    // it survives recomposition.
                    Row(
                        modifier = Modifier
                            .background(Color.White)
                            .padding(end = 12.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {

                                    JPushInterface.goToAppNotificationSettings(this@SettingAct)

                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = "前往系统设置",
                            modifier = Modifier.padding(12.dp),
                            fontSize = 14.sp,
                            color = ColorTheme.text
                        )

                        Icon(
                            Icons.Default.KeyboardArrowRight,
                            contentDescription = null,
                            tint = ColorTheme.icon
                        )
                    }
                }

                Divider(
                    thickness = 0.2.dp,
                    color = ColorTheme.divider
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically

                ) {

                    Text(
                        text = "横幅通知",
                        modifier = Modifier.padding(12.dp),
                        fontSize = 14.sp,
                        color = ColorTheme.text
                    )

                    // Opens the same settings page as the row above; nothing here selects a
                    // banner-specific section.
                    Row(
                        modifier = Modifier
                            .background(Color.White)
                            .padding(end = 12.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {
                                    JPushInterface.goToAppNotificationSettings(this@SettingAct)
                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        Text(
                            text = "前往系统设置",
                            modifier = Modifier.padding(12.dp),
                            fontSize = 14.sp,
                            color = ColorTheme.text
                        )

                        Icon(
                            Icons.Default.KeyboardArrowRight,
                            contentDescription = null,
                            tint = ColorTheme.icon
                        )
                    }
                }

                // padding(top = 20.dp) comes before background, so the 20dp gap shows the parent
                // background rather than white and sets this entry apart from the rows above. The
                // whole row is clickable. It reads the stored User under "key_user" at tap time,
                // not at composition, so the route follows whatever is stored at that moment.
                Row(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .background(Color.White)
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                val user = MmkvStore.getParcelable("key_user", User::class.java)
                                if (user?.isNewNoticeConfig == 1) {
                                    // Taken only when a user is stored and isNewNoticeConfig is
                                    // exactly 1.
                                    Router.navigate("/app/act/NotifySettingV2Act")
                                } else {
                                    // Covers every other case: no user under "key_user", or a flag
                                    // of 0, 2 or any other value.
                                    Router.navigate("/app/act/NotifySettingAct")
                                }
                            }
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically

                ) {

                    Text(
                        text = "消息类型",
                        modifier = Modifier.padding(12.dp),
                        fontSize = 14.sp,
                        color = ColorTheme.text
                    )

                    Icon(
                        Icons.Default.KeyboardArrowRight,
                        contentDescription = null,
                        tint = ColorTheme.icon,
                        modifier = Modifier.padding(end = 12.dp)
                    )
                }

                // Logout entry, again preceded by a 20dp gap. Tapping it shows a confirmation
                // dialog with the title "confirm exit", a body asking whether to log out, and a
                // left button labelled "cancel". AuthManager.logout() is reached only from the
                // confirm callback.
                Box(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .background(Color.White)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {
                                showConfirm(
                                    c = this@SettingAct,
                                    title = "确认退出",
                                    content = "您将退出登录，是否确认？",
                                    leftStr = "取消",
                                    confirm = {
                                        AuthManager.logout()
                                    }
                                )
                            }
                        )
                ) {
                    // fillMaxWidth together with TextAlign.Center centres the label across the
                    // whole entry. The padding sits inside the clickable Box, so it is part of the
                    // tap area.
                    Text(
                        text = "退出登录",
                        modifier = Modifier
                            .padding(12.dp)
                            .fillMaxWidth(),
                        color = ColorTheme.text,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

    }

    /**
     * Returns the ComposeLifecycleObserver that is added to the current LocalLifecycleOwner's
     * lifecycle for as long as this call stays in composition. Callers attach their callback to
     * the returned instance on every composition.
     */
    @Composable
    fun rememberResumeObserver(): ComposeLifecycleObserver {
        // A new observer is built on every recomposition, but only the one from the first
        // composition is registered. The effect key is a constant, so it adds the observer once,
        // and the same instance is removed on dispose.
        val observer = ComposeLifecycleObserver()
        val owner = LocalLifecycleOwner.current
        DisposableEffect("lifecycle") {
            owner.lifecycle.addObserver(observer)
            onDispose {
                owner.lifecycle.removeObserver(observer)
            }
        }
        val context = LocalContext.current
        // Keyed on the context. While the context stays the same, this returns the instance built
        // in the first composition, which is the one the effect registered.
        return remember(context) { observer }
    }

    /**
     * applyLargeText runs after super.attachBaseContext, so the base context is already attached
     * when it is called.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        applyLargeText()
    }

    /**
     * Called again here so it is reapplied after each configuration change this activity receives
     * in place rather than through recreation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyLargeText()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MaterialTheme supplies default Material values. The row colours come from ColorTheme
        // rather than from the theme.
        setContent {

            MaterialTheme {
                // The top bar is titled "settings" and its back action is bound to backPressed.
                // The content lambda receives the Scaffold's inner padding and passes it down as
                // SettingsContent's modifier.
                Scaffold(
                    topBar = {
                        Act.TopBar(
                            title = "设置",
                            onBack = ::backPressed
                        )
                    },
                    content = {
                        SettingsContent(modifier = Modifier.padding(it))
                    }
                )

            }
        }
    }
}
