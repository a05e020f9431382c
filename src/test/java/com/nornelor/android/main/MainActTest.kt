/*
 * Tests the tabbed main screen with a logged-in user whose record sets isnewattendance. Routing to
 * the main path must start MainAct with four tabs, and tab clicks must switch the pager. The
 * attendance tab instead starts a separate screen chosen from the stored user's flag. Back must
 * first return to the first tab and then send the task home. tabs and pager are extension
 * properties that look the views up on every access.
 */
package com.nornelor.android.main

import android.content.Intent
import app.core.util.MmkvStore
import auth.User
import com.nornelor.android.R
import com.nornelor.android.StartSupport.idleUntil
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.StartSupport.texts
import com.nornelor.android.main.TabsSupport.loggedIn
import com.nornelor.android.main.TabsSupport.openTabs
import androidx.viewpager2.widget.ViewPager2
import cn.dordano.base.widget.tablayout.CommonTabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import router.Router

@RunWith(RobolectricTestRunner::class)
class MainActTest {
    /**
     * An isnewattendance of 1 is the case that leads to the native attendance screen in the second
     * test.
     */
    private val server = loggedIn(User(username = "演示用户", isnewattendance = 1))

    @After
    fun stop() = server.close()

    private val MainAct.tabs get() = findViewById<CommonTabLayout>(R.id.tabLayout)
    private val MainAct.pager get() = findViewById<ViewPager2>(R.id.viewPager)

    @Test
    fun routeRequestOpensTheTabsWhichPageByTab() {
        Router.navigate("/app/main/MainAct")
        val intent = nextStarted()
        assertEquals(MainAct::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainAct::class.java, intent).setup().get()
        assertEquals(listOf("消息", "考勤", "工作台", "我的"), texts(main.tabs))
        main.tabs.getChildAt(2).performClick()
        // The pager moves after the click rather than during it, so the test waits instead of
        // asserting at once.
        idleUntil { main.pager.currentItem == 2 }
        assertTrue(main.tabs.getChildAt(2).isSelected)
        // Swiping is disabled, so tab clicks are the only way to change pages.
        assertFalse(main.pager.isUserInputEnabled)
    }

    @Test
    fun attendanceTabOpensTheNativeOrTheWebPageByTheUsersType() {
        val main = openTabs()
        main.tabs.getChildAt(1).performClick()
        assertEquals("com.nornelor.android.attendance.AttendanceNativeAct", nextStarted().component!!.className)
        // Tab and pager stay on the first page because the attendance tab opens its own screen
        // instead of a page.
        assertEquals(0, main.tabs.mCurrentTab)
        assertEquals(0, main.pager.currentItem)

        // Replacing the stored user with flag 0 switches the result to the web screen without
        // restarting MainAct, so the flag is read on each click.
        MmkvStore.put("key_user", User(username = "演示用户", isnewattendance = 0))
        main.tabs.getChildAt(1).performClick()
        val web = nextStarted()
        assertEquals("com.nornelor.android.attendance.AttendanceAct", web.component!!.className)
        val page = web.getBundleExtra("bundle_name")!!
        assertEquals("考勤打卡", page.getString("web_title"))
        // The web URL must end with the stored session token.
        assertTrue(page.getString("web_url")!!.endsWith("?token=" + MmkvStore.getString("key_token")))
    }

    @Test
    fun backOnAnotherTabReturnsToTheFirstAndOnTheFirstGoesHome() {
        val main = openTabs()
        main.tabs.getChildAt(3).performClick()
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, main.tabs.mCurrentTab)
        assertEquals(0, main.pager.currentItem)
        main.tabs.getChildAt(1).performClick()
        // This consumes the attendance intent so that the next intent checked is the home one.
        nextStarted()
        assertEquals(0, main.tabs.mCurrentTab)
        main.onBackPressedDispatcher.onBackPressed()
        // On the first tab, back starts the home intent and leaves the activity running instead of
        // finishing it.
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME))
        assertFalse(main.isFinishing)
    }
}
