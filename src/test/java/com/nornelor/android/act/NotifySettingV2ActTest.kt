/*
 * Checks the list-style notice settings: each notice the server holds becomes one row with a
 * switch under a 消息类型 header, each toggle is saved on its own, and with no notices the empty page
 * shows.
 */
package com.nornelor.android.act

import com.nornelor.android.SettingsSupport.idleUntil
import com.nornelor.android.SettingsSupport.notices
import com.nornelor.android.SettingsSupport.failedToggleIsReverted
import com.nornelor.android.SettingsSupport.switches
import com.nornelor.android.SettingsSupport.texts
import com.nornelor.android.SettingsSupport.toggle
import com.nornelor.android.main.TabsSupport.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotifySettingV2ActTest {

    @Test
    fun listsTheNoticeSettingsSavesAToggleAndRevertsAFailedOne() {
        loggedIn().use { server ->
            val notices = server.notices("审批消息" to 1, "会议消息" to 0)
            val act = Robolectric.buildActivity(NotifySettingV2Act::class.java).setup().get()
            idleUntil { switches(act) == listOf(true, false) }
            assertEquals(setOf("消息类型", "审批消息", "会议消息"), texts(act).toSet())
            toggle(act, 1)
            idleUntil { switches(act) == listOf(true, true) }
            assertEquals(1, notices[1]["open"])
            // A shared helper checks the revert path of a failed save on row 0.
            failedToggleIsReverted(act, notices, 0)
        }
    }

    @Test
    fun noSettingsShowTheEmptyPage() {
        // Nothing is seeded here, so the screen ends on the empty_page_title string.
        loggedIn().use {
            val act = Robolectric.buildActivity(NotifySettingV2Act::class.java).setup().get()
            idleUntil { act.getString(base.R.string.empty_page_title) in texts(act) }
        }
    }
}
