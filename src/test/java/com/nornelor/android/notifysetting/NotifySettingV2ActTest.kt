package com.nornelor.android.notifysetting

import com.nornelor.android.SettingsSupport.idleUntil
import com.nornelor.android.SettingsSupport.switches
import com.nornelor.android.SettingsSupport.toggle
import com.nornelor.android.main.TabsSupport.loggedIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotifySettingV2ActTest {

    @Test
    fun savesAToggleAndRevertsAFailedOne() {
        loggedIn().use { server ->
            val meeting = mutableMapOf<String, Any?>("configDesc" to "会议消息", "configName" to "meeting", "open" to 0)
            val list = mutableListOf(meeting)
            server.state.noticeConfigs[server.state.users.single().id] = list
            val act = Robolectric.buildActivity(NotifySettingV2Act::class.java).setup().get()
            idleUntil { switches(act) == listOf(false) }
            toggle(act, 0)
            idleUntil { switches(act) == listOf(true) && meeting["open"] == 1 }

            list.clear()
            toggle(act, 0)
            idleUntil { ShadowToast.getTextOfLatestToast() == "没有该消息类型：meeting" }
            idleUntil { switches(act) == listOf(true) }
        }
    }
}
