/*
 * Covers the settings screen. Its one switch mirrors whether the system lets the app post
 * notifications, and toggling it opens the system notification page. The message-type row picks
 * one of the two notification-setting screens by the stored user's isNewNoticeConfig. Logout asks
 * for confirmation before it clears the token and opens login.
 */
package com.nornelor.android.presentation.screen

import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import app.core.util.MmkvStore
import auth.User
import com.nornelor.android.R
import com.nornelor.android.SettingsSupport.click
import com.nornelor.android.SettingsSupport.idleUntil
import com.nornelor.android.SettingsSupport.switches
import com.nornelor.android.SettingsSupport.toggle
import com.nornelor.android.StartSupport.await
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.main.TabsSupport.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.Router

@RunWith(RobolectricTestRunner::class)
class SettingActTest {
    @Test
    fun switchFollowsTheSystemAndMessageTypesOpenTheUsersForm() {
        loggedIn(User(isNewNoticeConfig = 1)).use {
            Router.navigate("/app/act/SettingAct")
            val screen = Robolectric.buildActivity(SettingAct::class.java, nextStarted()).setup()
            val act = screen.get()
            idleUntil { switches(act) == listOf(true) }
            // The switch does not change the setting itself; it only starts the system's
            // app-notification page. The screen rereads the system state when it is resumed, which
            // the pause and resume below exercise.
            toggle(act, 0)
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().action)
            shadowOf(act.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
            screen.pause().resume()
            idleUntil { switches(act) == listOf(false) }

            click(act, "消息类型")
            assertEquals(NotifySettingV2Act::class.java.name, nextStarted().component!!.className)
            // The target screen is chosen from the stored user at click time, so rewriting the
            // user without reopening the screen changes where the row leads.
            MmkvStore.put("key_user", User(isNewNoticeConfig = 0))
            click(act, "消息类型")
            assertEquals(NotifySettingAct::class.java.name, nextStarted().component!!.className)
        }
    }

    @Test
    fun logoutAsksFirstThenEndsTheSessionAtTheLogin() {
        loggedIn().use {
            val act = Robolectric.buildActivity(SettingAct::class.java).setup().get()
            click(act, "退出登录")
            // Cancel must leave the session alone, so the token is still set afterwards.
            await<View>(R.id.tvCancel).performClick()
            assertEquals(true, MmkvStore.getString("key_token").isNotBlank())
            click(act, "退出登录")
            await<View>(R.id.tvConfirm).performClick()
            assertEquals(LoginAct::class.java.name, nextStarted().component!!.className)
            assertEquals("", MmkvStore.getString("key_token"))
        }
    }
}
