/*
 * Tests the notice settings screen. Each toggle is saved to the server's notice list at once, and
 * failedToggleIsReverted checks that a failed toggle is undone on screen.
 */
package com.nornelor.android.notifysetting

import com.nornelor.android.SettingsSupport.idleUntil
import com.nornelor.android.SettingsSupport.notices
import com.nornelor.android.SettingsSupport.failedToggleIsReverted
import com.nornelor.android.SettingsSupport.switches
import com.nornelor.android.SettingsSupport.toggle
import com.nornelor.android.main.TabsSupport.loggedIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotifySettingV2ActTest {

    @Test
    fun savesAToggleAndRevertsAFailedOne() {
        loggedIn().use { server ->
            val notices = server.notices("会议消息" to 0)
            val act = Robolectric.buildActivity(NotifySettingV2Act::class.java).setup().get()
            idleUntil { switches(act) == listOf(false) }
            toggle(act, 0)
            // The wait covers both the switch and the server's open flag, since the change is
            // saved on toggle without a save button.
            idleUntil { switches(act) == listOf(true) && notices[0]["open"] == 1 }
            failedToggleIsReverted(act, notices, 0)
        }
    }
}
