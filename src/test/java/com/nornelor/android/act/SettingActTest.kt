/*
 * Walks the settings screen for a user with isNewNoticeConfig 0: its single notification switch,
 * the message type row, and logout behind a confirmation.
 */
package com.nornelor.android.act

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
import com.nornelor.android.presentation.screen.LoginAct
import com.nornelor.android.presentation.screen.NotifySettingAct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingActTest {
    @Test
    fun switchOpensTheSystemPageMessageTypesTheUsersFormAndLogoutEndsTheSession() {
        // With isNewNoticeConfig 0, the 消息类型 row opens NotifySettingAct.
        loggedIn(User(isNewNoticeConfig = 0)).use {
            val act = Robolectric.buildActivity(SettingAct::class.java).setup().get()
            idleUntil { switches(act) == listOf(true) }
            // The switch starts on. Toggling it starts the system's app notification settings.
            toggle(act, 0)
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted().action)
            click(act, "消息类型")
            assertEquals(NotifySettingAct::class.java.name, nextStarted().component!!.className)
            // Logout asks for confirmation. Confirming starts login and removes the stored user.
            click(act, "退出登录")
            await<View>(R.id.tvConfirm).performClick()
            assertEquals(LoginAct::class.java.name, nextStarted().component!!.className)
            assertEquals(null, MmkvStore.getParcelable("key_user", User::class.java))
        }
    }
}
