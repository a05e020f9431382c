/*
 * Checks the personal-info screen. It shows the stored logged-in user as label and value rows, and
 * falls back to the empty page when no user is stored.
 */
package com.nornelor.android.presentation.screen

import app.core.util.MmkvStore
import auth.User
import com.nornelor.android.SettingsSupport.idleUntil
import com.nornelor.android.SettingsSupport.texts
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.StartSupport.startServer
import com.nornelor.android.main.TabsSupport.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import router.Router

@RunWith(RobolectricTestRunner::class)
class PersonInfoActTest {
    @Test
    fun routeShowsTheStoredUser() {
        loggedIn(User(username = "张三", mobile = "13800138000", companyname = "演示公司", deptname = "研发部", myposition = "工程师")).use {
            Router.navigate("/app/act/PersonInfoAct")
            val act = Robolectric.buildActivity(PersonInfoAct::class.java, nextStarted()).setup().get()
            idleUntil { "张三" in texts(act) }
            // Rows come out as label then value, in a fixed order. The screen title is filtered
            // out so that only the rows are compared.
            assertEquals(listOf("头像", "姓名", "张三", "手机号", "13800138000", "公司", "演示公司", "部门", "研发部", "职位", "工程师"),
                texts(act).filter { it != "个人信息" })
        }
    }

    @Test
    fun withoutAStoredUserTheEmptyPageShows() {
        startServer().use {
            // Removing the stored user after the server starts leaves the screen without one. The
            // screen must then show the base module's empty-page title.
            MmkvStore.remove("key_user")
            val act = Robolectric.buildActivity(PersonInfoAct::class.java).setup().get()
            idleUntil { act.getString(base.R.string.empty_page_title) in texts(act) }
        }
    }
}
