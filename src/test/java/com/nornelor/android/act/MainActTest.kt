/*
 * Runs the tabbed main screen inside a logged-in session from loggedIn, which use closes when the
 * block ends, and follows tab selection and back handling.
 */
package com.nornelor.android.act

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.nornelor.android.R
import com.nornelor.android.StartSupport.idleUntil
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.main.TabsSupport.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The main screen of another version: started explicitly, it has no route. */
@RunWith(RobolectricTestRunner::class)
class MainActTest {
    @Test
    fun tabsPageByTabAttendanceOpensTheNativePageAndBackReturnsHome() {
        loggedIn().use {
            val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
            val tabs = main.findViewById<TabLayout>(R.id.bottomNav)
            val pager = main.findViewById<ViewPager2>(R.id.fragmentContainer)
            assertEquals(4, tabs.tabCount)
            // Paging to the third tab happens asynchronously, hence idleUntil. The second tab
            // instead starts the native attendance screen, and the selection stays on tab 2.
            tabs.getTabAt(2)!!.select()
            idleUntil { pager.currentItem == 2 }
            tabs.getTabAt(1)!!.select()
            assertEquals("com.nornelor.android.attendance.AttendanceNativeAct", nextStarted().component!!.className)
            assertEquals(2, tabs.selectedTabPosition)
            // The first back returns the pager to page 0. The second back, already on page 0,
            // starts an intent with CATEGORY_HOME.
            main.onBackPressedDispatcher.onBackPressed()
            assertEquals(0, pager.currentItem)
            main.onBackPressedDispatcher.onBackPressed()
            assertEquals(true, nextStarted().hasCategory(Intent.CATEGORY_HOME))
        }
    }
}
