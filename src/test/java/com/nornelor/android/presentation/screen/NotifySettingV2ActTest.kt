package com.nornelor.android.presentation.screen

import com.nornelor.android.SettingsSupport.idleUntil
import com.nornelor.android.SettingsSupport.switches
import com.nornelor.android.SettingsSupport.toggle
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.main.TabsSupport.loggedIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import router.Router

@RunWith(RobolectricTestRunner::class)
class NotifySettingV2ActTest {
    @Test
    fun routeOpensTheListAToggleIsSavedAndAFailedOneReverted() {
        loggedIn().use { server ->
            val todo = mutableMapOf<String, Any?>("configDesc" to "待办消息", "configName" to "todo", "open" to 1)
            val list = mutableListOf(todo)
            server.state.noticeConfigs[server.state.users.single().id] = list
            Router.navigate("/app/act/NotifySettingV2Act")
            val act = Robolectric.buildActivity(NotifySettingV2Act::class.java, nextStarted()).setup().get()
            idleUntil { switches(act) == listOf(true) }
            toggle(act, 0)
            idleUntil { switches(act) == listOf(false) && todo["open"] == 0 }

            list.clear()
            toggle(act, 0)
            idleUntil { ShadowToast.getTextOfLatestToast() == "没有该消息类型：todo" }
            idleUntil { switches(act) == listOf(false) }
        }
    }
}
