/*
 * Robolectric tests of the third tab (index 2). They check that menu groups show in four-column
 * grids whose items open their pages with the token, and that a failed load shows the error, whose
 * retry can end empty.
 */
package attendance

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apiserver.TabsEndpoints
import app.core.util.MmkvStore
import com.nornelor.android.R
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.main.TabsSupport.loggedIn
import com.nornelor.android.main.TabsSupport.openTab
import com.nornelor.android.main.TabsSupport.openTabs
import com.nornelor.android.main.TabsSupport.withText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkbenchFragmentTest {
    private val server = loggedIn()

    @After
    fun stop() = server.close()

    /**
     * A menu item as the server sends it, without a count.
     */
    private fun item(name: String, url: String) = mapOf("panelName" to name, "directUrl" to url, "imgUrl" to "")

    @Test
    fun showsTheMenuInBlocksOfFourColumnsAndATapOpensItsPageWithTheToken() {
        // One group titled 审批 holding two items.
        server.state.workPanels += mapOf("title" to "审批", "items" to listOf(
            item("请假", "http://h5.example/leave"), item("报销", "http://h5.example/expense")))
        val page = openTabs().openTab(2)
        withText("审批", page)
        val leave = withText("请假", page)
        // The item view's grandparent is the group's RecyclerView, whose grid must have four
        // columns.
        assertEquals(4, ((leave.parent.parent as RecyclerView).layoutManager as GridLayoutManager).spanCount)
        (leave.parent as View).performClick()
        val web = nextStarted().getBundleExtra("bundle_name")!!
        assertEquals("请假", web.getString("web_title"))
        assertEquals("http://h5.example/leave?token=" + MmkvStore.getString("key_token"), web.getString("web_url"))
    }

    @Test
    fun aFailedLoadShowsTheErrorWhoseRetryLoadsAgainAndNoMenuShowsEmpty() {
        // Every GetWorkPanel call fails with this message, which the error view must show.
        server.route("GetWorkPanel") { it.fail("服务器维护中") }
        val page = openTabs().openTab(2)
        withText("服务器维护中", page)
        // Reinstalling the default endpoints lets the retry succeed, and with no groups added the
        // page shows empty.
        TabsEndpoints.install(server)
        page.findViewById<View>(R.id.btnRetry).performClick()
        withText("暂无数据", page)
        // Exactly two calls are made: the failed load and the retry.
        assertEquals(2, server.calls.count { it.path == "GetWorkPanel" })
    }
}
