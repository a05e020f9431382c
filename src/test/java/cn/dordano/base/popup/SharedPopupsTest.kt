/*
 * Drives the app's shared loading dialogs, pickers, list popups and dot indicator on a plain
 * AppCompatActivity under Robolectric, and checks the large-text setting on the splash screen.
 * Each test opens a popup through the same call the app uses, finds its views across all open
 * windows with the StartSupport and TabsSupport helpers, acts on them, and then reads back the
 * callback value or the window state. The main looper is run with idle() after each dismissal, so
 * posted work has taken effect before a window is checked.
 */
package cn.dordano.base.popup

import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import app.core.util.LoadingDialogManager
import app.core.util.MmkvStore
import attendance.EmptyAttendanceFragment
import cn.dordano.base.utils.LoadingDialogHelper
import cn.dordano.base.widget.indicator.BaseCircleIndicator
import com.nornelor.android.R
import com.nornelor.android.StartSupport.await
import com.nornelor.android.StartSupport.startServer
import com.nornelor.android.StartSupport.texts
import com.nornelor.android.StartSupport.windows
import com.nornelor.android.WebSupport.idle
import com.nornelor.android.act.SplashAct
import com.nornelor.android.main.TabsSupport.withText
import androidutil.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The shared popups and widgets, as the app's code calls them. */
@RunWith(RobolectricTestRunner::class)
class SharedPopupsTest {
    /**
     * A fresh activity for each test, because JUnit builds a new instance of the class per test
     * method; every popup below belongs to it.
     */
    private val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * True when some shown window has a visible, non-blank text equal to text; windows that have
     * closed no longer count.
     */
    private fun shownText(text: String) = windows().any { texts(it).contains(text) }

    @Test
    fun loadingStaysUntilEveryShowIsDismissed() {
        // Shows are counted: after two showLoading calls the first dismissLoading must leave the
        // dialog up, and only the second removes it.
        with(LoadingDialogManager) {
            act.showLoading("保存中")
            act.showLoading("保存中")
            withText("保存中")
            act.dismissLoading()
            idle()
            assertTrue(shownText("保存中"))
            act.dismissLoading()
            idle()
            assertFalse(shownText("保存中"))
        }
        // commitNow attaches the fragment before its loading helper is used; the same rule of two
        // shows needing two hides then holds for LoadingDialogHelper.
        val page = EmptyAttendanceFragment()
        act.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        with(LoadingDialogHelper) {
            page.showLoading("加载页面")
            page.showLoading("加载页面")
            withText("加载页面")
            page.hideLoading()
            idle()
            assertTrue(shownText("加载页面"))
            page.hideLoading()
            idle()
            assertFalse(shownText("加载页面"))
        }
    }

    @Test
    fun wheelPickerGivesTheIndexScrolledTo() {
        var picked: Int? = null
        showPicker(act, listOf("甲", "乙", "丙")) { picked = it }
        withText("确定")
        // The wheel is the first NumberPicker found in any window; setting value to 2 acts as the
        // user scrolling to the third label.
        val wheel = windows().firstNotNullOf(::wheel)
        wheel.value = 2
        withText("确定").performClick()
        assertEquals(2, picked)
    }

    @Test
    fun bottomListGivesTheTappedItemAndCancelGivesNone() {
        var picked: Any? = null
        // The callback runs with the tapped item as its receiver, so picked ends up holding that
        // item's text.
        val pop = BottomListPickerPopupWindow(act, listOf("拍照", "相册")) { picked = this }
        pop.showPopupWindow()
        withText("相册").performClick()
        idle()
        assertEquals("相册", picked)
        assertFalse(pop.isShowing)
        // The popup is reopened and picked is reset, so a null after cancel proves that cancel
        // closes the popup without calling back.
        picked = null
        pop.showPopupWindow()
        withText("取消").performClick()
        idle()
        assertNull(picked)
        assertFalse(pop.isShowing)
    }

    @Test
    fun listAndLongTextPopups() {
        var picked = -1
        CommonListPopupWindow(act, "选择号码", listOf("110", "120")) { picked = it }.showPopupWindow()
        withText("选择号码")
        withText("120").performClick()
        assertEquals(1, picked)
        val long = CommonLongContentPopupWindow(act, "用户协议", "第一条……")
        long.showPopupWindow()
        withText("第一条……")
        // The long-text popup is closed with its close icon, found by id in the newest window that
        // has it.
        await<View>(R.id.ivClose).performClick()
        idle()
        assertFalse(long.isShowing)
    }

    @Test
    fun dotIndicatorMarksTheCurrentPage() {
        val dots = BaseCircleIndicator(act)
        // updateImmediately(3, 1) builds three dots, each 5 dp wide, with the second as current:
        // the current dot is fully opaque and the others are at half alpha.
        dots.updateImmediately(3, 1)
        assertEquals(3, dots.childCount)
        assertEquals(5.dp, dots.getChildAt(0).layoutParams.width)
        assertEquals(listOf(0.5f, 1f, 0.5f), (0..2).map { dots.getChildAt(it).alpha })
        // A second call rebuilds the row rather than adding to it: two dots, with the first now
        // current.
        dots.updateImmediately(2, 0)
        assertEquals(listOf(1f, 0.5f), (0..1).map { dots.getChildAt(it).alpha })
    }

    @Test
    fun largeTextScalesTheScreensText() {
        startServer().use {
            MmkvStore.put("large_text", true)
            val big = Robolectric.buildActivity(SplashAct::class.java).setup().get()
            assertEquals(1.2f, big.resources.configuration.fontScale)
            // scaledDensity must follow the 1.2 font scale; for example, at a density of 2.0 it is
            // 2.4, within 0.01.
            assertEquals(big.resources.displayMetrics.density * 1.2f, big.resources.displayMetrics.scaledDensity, 0.01f)
        }
    }

    /**
     * A depth-first search for the first NumberPicker at or under v; it returns null when there is
     * none.
     */
    private fun wheel(v: View): NumberPicker? = v as? NumberPicker
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { wheel(g.getChildAt(it)) } }
}
