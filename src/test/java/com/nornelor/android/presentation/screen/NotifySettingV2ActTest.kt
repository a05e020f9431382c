/*
 * Checks the list-based notification settings screen. Each server notice becomes one switch, and a
 * toggle is saved at once to that notice's open flag. A toggle the server rejects is switched
 * back.
 */
package com.nornelor.android.presentation.screen

import com.nornelor.android.SettingsSupport.idleUntil
import com.nornelor.android.SettingsSupport.notices
import com.nornelor.android.SettingsSupport.failedToggleIsReverted
import com.nornelor.android.SettingsSupport.switches
import com.nornelor.android.SettingsSupport.toggle
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.main.TabsSupport.loggedIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import router.Router

@RunWith(RobolectricTestRunner::class)
class NotifySettingV2ActTest {
    @Test
    fun routeOpensTheListAToggleIsSavedAndAFailedOneReverted() {
        loggedIn().use { server ->
            val notices = server.notices("待办消息" to 1)
            Router.navigate("/app/act/NotifySettingV2Act")
            val act = Robolectric.buildActivity(NotifySettingV2Act::class.java, nextStarted()).setup().get()
            idleUntil { switches(act) == listOf(true) }
            toggle(act, 0)
            // There is no save step here. The switch and the stored open value must both reach 0
            // from the toggle alone, so the wait covers both.
            idleUntil { switches(act) == listOf(false) && notices[0]["open"] == 0 }
            failedToggleIsReverted(act, notices, 0)
        }
    }
}
