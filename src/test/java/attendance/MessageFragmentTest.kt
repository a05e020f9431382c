/*
 * Robolectric tests of the messages tab against a local fake server. They cover the list of
 * message kinds with their counts, a refresh on a push event, the scan button shown only to users
 * allowed to scan, and the contacts web tab with its JS bridge. Each test starts logged in and
 * closes the server afterwards.
 */
package attendance

import android.view.View
import android.webkit.WebView
import app.core.util.MmkvStore
import app.support.EventBus
import auth.AuthEvent
import auth.User
import com.google.android.material.tabs.TabLayout
import com.nornelor.android.R
import com.nornelor.android.StartSupport.idleUntil
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.main.TabsSupport.loggedIn
import com.nornelor.android.main.TabsSupport.openTab
import com.nornelor.android.main.TabsSupport.openTabs
import com.nornelor.android.main.TabsSupport.withText
import jsbridge.JsBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {
    /**
     * The user may scan (isHaveScan = 1), and the scan button's check relies on it.
     */
    private val server = loggedIn(User(username = "演示用户", isHaveScan = 1))

    @After
    fun stop() = server.close()

    /**
     * One message panel as the server returns it; directUrl embeds the name so the opened address
     * can be checked.
     */
    private fun panel(name: String, count: Int) =
        mapOf("panelName" to name, "tipsCount" to count, "directUrl" to "http://h5.example/$name", "imgUrl" to "")

    @Test
    fun listShowsEachKindWithItsCountRefreshesOnPushAndScanShowsForUsersWhoMayScan() {
        server.state.messagePanels += panel("待办", 3)
        val page = openTabs().openTab(0)
        // The count must sit in the same row as the name, which is found through the name's
        // parent.
        withText("3", withText("待办", page).parent as View)
        (withText("待办", page).parent as View).performClick()
        // The panel opens the web screen with its directUrl plus the stored token as query.
        assertEquals("http://h5.example/待办?token=" + MmkvStore.getString("key_token"),
            nextStarted().getBundleExtra("bundle_name")!!.getString("web_url"))

        server.state.messagePanels += panel("通知", 1)
        // The panel is added after the page opened, so it appears only if the page reloads on
        // RefreshMessage.
        EventBus.post(AuthEvent.RefreshMessage)
        withText("通知", page)

        page.findViewById<View>(R.id.ivScan).performClick()
        assertEquals("com.nornelor.android.scan.act.QRScanAct", nextStarted().component!!.className)
        // Storing a user without scan rights and reopening the tabs must hide the scan button.
        MmkvStore.put("key_user", User(username = "演示用户", isHaveScan = 0))
        assertFalse(openTabs().openTab(0).findViewById<View>(R.id.ivScan).isShown)
    }

    @Test
    fun contactsTabLoadsItsPageWithTheTokenWhoseBridgeOpensRoutes() {
        val page = openTabs().openTab(0)
        // Tab 1 is the contacts web page, which loads later, so the test idles until a URL has
        // been loaded.
        page.findViewById<TabLayout>(R.id.tabMessage).getTabAt(1)!!.select()
        idleUntil { page.findViewById<WebView?>(R.id.webview)?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = shadowOf(page.findViewById<WebView>(R.id.webview))
        assertEquals(server.baseUrl + "/H5/contacts.html?token=" + MmkvStore.getString("key_token"), web.lastLoadedUrl)
        (web.getJavascriptInterface("android") as JsBridge)
            .routeTo("""{"action":"/app/act/PersonInfoAct","payload":{"peopleInfo":{"username":"李四"}}}""")
        // The route opens the person page, and its payload arrives serialised again as the
        // "params" string in the bundle.
        val detail = nextStarted()
        assertEquals("com.nornelor.android.presentation.screen.PersonInfoAct", detail.component!!.className)
        assertEquals("""{"peopleInfo":{"username":"李四"}}""", detail.getBundleExtra("bundle_name")!!.getString("params"))
    }
}
