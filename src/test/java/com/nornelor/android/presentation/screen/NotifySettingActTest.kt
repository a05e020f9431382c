/*
 * Drives the older notification-settings screen for a logged-in user on the test server. The route
 * opens the screen, and its seven switches mirror the flags the server holds. Saving writes the
 * changed flags back, shows a toast and finishes the screen. A second case checks that a server
 * with no settings gives the toast the view model supplies itself.
 */
package com.nornelor.android.presentation.screen

import com.nornelor.android.SettingsSupport.click
import com.nornelor.android.SettingsSupport.idleUntil
import com.nornelor.android.SettingsSupport.messageFlags
import com.nornelor.android.SettingsSupport.switches
import com.nornelor.android.SettingsSupport.toggle
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.main.TabsSupport.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import router.Router

@RunWith(RobolectricTestRunner::class)
class NotifySettingActTest {
    @Test
    fun routeOpensTheSevenSwitchesAndSaveSendsTheChangedConfig() {
        loggedIn().use { server ->
            val config = server.messageFlags(0, 1, 0, 0, 1, 0, 0)
            Router.navigate("/app/act/NotifySettingAct")
            // The activity is built from the intent the route just started, so the route's target
            // is covered as well as the screen.
            val act = Robolectric.buildActivity(NotifySettingAct::class.java, nextStarted()).setup().get()
            idleUntil { switches(act) == listOf(false, true, false, false, true, false, false) }
            // Flipping the last switch from 0 to 1 is the only change, so the saved config must
            // hold 1 under that key.
            toggle(act, 6)
            click(act, "保存")
            idleUntil { act.isFinishing }
            assertEquals(1, config["gongzuorizhi"])
            assertEquals("设置完成", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun noSettingsOnTheServerShowTheViewModelsOwnMessage() {
        loggedIn().use {
            Robolectric.buildActivity(NotifySettingAct::class.java).setup()
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("暂无数据", ShadowToast.getTextOfLatestToast())
        }
    }
}
