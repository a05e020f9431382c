/*
 * Checks the seven-switch notification settings screen against a logged-in server whose message
 * flags the test seeds and then reads back after a save.
 */
package com.nornelor.android.act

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

@RunWith(RobolectricTestRunner::class)
class NotifySettingActTest {

    @Test
    fun loadsTheSevenSwitchesAndSavesTheConfigAsTheBody() {
        loggedIn().use { server ->
            val config = server.messageFlags(1, 0, 1, 2, 0, 1, 0)
            val act = Robolectric.buildActivity(NotifySettingAct::class.java).setup().get()
            // Only 1 is on: 审批待办, 审批回复, 审批结束, 消息, 会议, 巡检, 工作日志
            idleUntil { switches(act) == listOf(true, false, true, false, false, true, false) }
            // Turning on the fifth switch and saving sends all seven flags. The xiaoxi flag that
            // was 2 is written back as 0, and the config is fetched only once.
            toggle(act, 4)
            click(act, "保存")
            idleUntil { config["huiyi"] == 1 }
            assertEquals(mapOf("daiban" to 1, "zhihui" to 0, "jieshu" to 1, "xiaoxi" to 0, "huiyi" to 1,
                "xunjian" to 1, "gongzuorizhi" to 0), config)
            assertEquals(1, server.calls.count { it.path == "system/message/config/get" })
        }
    }
}
