/*
 * Tests the message settings screen. The seven switches load from the server's config. Saving a
 * changed config sends it, finishes the screen and shows a toast. Saving unchanged settings
 * finishes after the single load request.
 */
package com.nornelor.android.notifysetting

import com.nornelor.android.SettingsSupport.click
import com.nornelor.android.SettingsSupport.idleUntil
import com.nornelor.android.SettingsSupport.messageFlags
import com.nornelor.android.SettingsSupport.switches
import com.nornelor.android.SettingsSupport.toggle
import com.nornelor.android.main.TabsSupport.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotifySettingActTest {

    @Test
    fun savesAChangedConfig() {
        loggedIn().use { server ->
            val config = server.messageFlags(1, 0, 0, 1, 0, 0, 1)
            val act = Robolectric.buildActivity(NotifySettingAct::class.java).setup().get()
            // 待办流程, 知会流程, 流程结束, 我的消息, 我的会议, 现场巡检, 工作日志
            idleUntil { switches(act) == listOf(true, false, false, true, false, false, true) }
            // Index 2 is the third switch, and the assertion reads its flag under jieshu, which
            // goes from 0 to 1.
            toggle(act, 2)
            click(act, "保存")
            idleUntil { act.isFinishing }
            assertEquals(1, config["jieshu"])
            assertEquals("设置完成", ShadowToast.getTextOfLatestToast())
            assertEquals(1, server.calls.count { it.path == "GetMessageConfig" })
        }
    }

    @Test
    fun anUnchangedConfigIsNotSent() {
        loggedIn().use { server ->
            server.messageFlags(1, 0, 0, 1, 0, 0, 1)
            val act = Robolectric.buildActivity(NotifySettingAct::class.java).setup().get()
            idleUntil { switches(act).firstOrNull() == true }
            click(act, "保存")
            idleUntil { act.isFinishing }
            // Only the load call appears, so an unchanged config sends no save request.
            assertEquals(listOf("GetMessageConfig"), server.calls.map { it.path })
        }
    }
}
