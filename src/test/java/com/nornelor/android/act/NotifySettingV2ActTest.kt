package com.nornelor.android.act

import com.nornelor.android.SettingsSupport.idleUntil
import com.nornelor.android.SettingsSupport.switches
import com.nornelor.android.SettingsSupport.texts
import com.nornelor.android.SettingsSupport.toggle
import com.nornelor.android.main.TabsSupport.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotifySettingV2ActTest {

    @Test
    fun listsTheNoticeSettingsSavesAToggleAndRevertsAFailedOne() {
        loggedIn().use { server ->
            val approve = mutableMapOf<String, Any?>("configDesc" to "审批消息", "configName" to "approve", "open" to 1)
            val meeting = mutableMapOf<String, Any?>("configDesc" to "会议消息", "configName" to "meeting", "open" to 0)
            val list = mutableListOf(approve, meeting)
            server.state.noticeConfigs[server.state.users.single().id] = list
            val act = Robolectric.buildActivity(NotifySettingV2Act::class.java).setup().get()
            idleUntil { switches(act) == listOf(true, false) }
            assertEquals(setOf("消息类型", "审批消息", "会议消息"), texts(act).toSet())
            toggle(act, 1)
            idleUntil { switches(act) == listOf(true, true) }
            assertEquals(1, meeting["open"])

            list.remove(approve)
            toggle(act, 0)
            idleUntil { ShadowToast.getTextOfLatestToast() == "没有该消息类型：approve" }
            idleUntil { switches(act) == listOf(true, true) }
        }
    }

    @Test
    fun noSettingsShowTheEmptyPage() {
        loggedIn().use {
            val act = Robolectric.buildActivity(NotifySettingV2Act::class.java).setup().get()
            idleUntil { act.getString(base.R.string.empty_page_title) in texts(act) }
        }
    }
}
