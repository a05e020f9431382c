/*
 * Drives the web shell activity under Robolectric against a local test server, one per test
 * instance, which stop closes after each test. Each test launches the shell with an intent whose
 * "bundle_name" bundle carries "web_url". It then checks what the WebView loaded, the cookie built
 * from the stored token, back handling, and the calls the page makes through the JavaScript
 * interface the shell registers as "android". Screens opened by those calls are read back with
 * nextStarted. Calls whose effect only shows after queued work runs need WebSupport.idle first.
 * Stored values are written to MmkvStore before launch.
 */
package com.nornelor.android.act

import android.content.Intent
import android.view.View
import android.webkit.CookieManager
import androidx.core.os.bundleOf
import app.core.util.MmkvStore
import auth.User
import bridge.JsBridge
import cn.jpush.android.api.JPushInterface
import com.nornelor.android.R
import com.nornelor.android.StartSupport.await
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.StartSupport.startServer
import com.nornelor.android.StartSupport.texts
import com.nornelor.android.WebSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Main4SLSJActTest {
    /**
     * JUnit creates a new instance for every test method, so each test gets its own server.
     */
    private val server = startServer()

    @After
    fun stop() = server.close()

    /**
     * The address sits inside a nested bundle under "bundle_name", the shape the shell reads. A
     * null url is passed through as is, and setup() takes the activity all the way to resumed.
     */
    private fun launch(url: String?): Main4SLSJAct {
        val intent = Intent(WebSupport.app, Main4SLSJAct::class.java).putExtra("bundle_name", bundleOf("web_url" to url))
        return Robolectric.buildActivity(Main4SLSJAct::class.java, intent).setup().get()
    }

    /**
     * Returns the object the shell registered on its WebView under "android". The cast fails the
     * test if some other type was registered.
     */
    private fun Main4SLSJAct.bridge() = shadowOf(binding.webview).getJavascriptInterface("android") as JsBridge

    @Test
    fun loadsTheUsersPageWithTheTokenAndRoutesThePagesRequests() {
        MmkvStore.put("key_token", "t0k")
        val shell = launch("oa.example.com/home")
        assertEquals("http://oa.example.com/home", shadowOf(shell.binding.webview).lastLoadedUrl)
        // The stored token reaches the page as an access_token cookie on the loaded address.
        assertTrue(CookieManager.getInstance().getCookie("http://oa.example.com/home").contains("access_token=t0k"))
        // This screen keeps its title banner hidden.
        assertEquals(View.GONE, shell.binding.headBanner.visibility)

        // A route request names a path and params. The shell starts the matching screen and passes
        // the params on as a JSON string under "params".
        shell.bridge().routeRequest("""{"path":"/app/act/WebView","params":{"web":1}}""")
        val opened = nextStarted()
        assertEquals(WebViewAct::class.java.name, opened.component!!.className)
        assertEquals("""{"web":1}""", opened.getBundleExtra("bundle_name")!!.getString("params"))
    }

    @Test
    fun blankAddressShowsTheEmptyState() {
        // An address of only blanks loads nothing, and the empty-state text shows instead.
        val shell = launch(" ")
        assertNull(shadowOf(shell.binding.webview).lastLoadedUrl)
        assertTrue(texts(shell.binding.state).contains("暂无网页内容"))
    }

    @Test
    fun backGoesThroughWebHistoryThenLeaves() {
        val shell = launch("https://oa.example.com/a")
        // The shadow WebView answers canGoBack with whatever the test sets. With history, back
        // steps the WebView back once and the activity stays. Without history, back finishes the
        // activity.
        shadowOf(shell.binding.webview).setCanGoBack(true)
        WebSupport.pressBack(shell)
        assertEquals(1, shadowOf(shell.binding.webview).goBackInvocations)
        assertFalse(shell.isFinishing)
        shadowOf(shell.binding.webview).setCanGoBack(false)
        WebSupport.pressBack(shell)
        assertTrue(shell.isFinishing)
    }

    @Test
    fun logoutClearsTheSessionAndOpensLogin() {
        MmkvStore.put("key_token", "t0k")
        // Logging out from the page starts the login screen and leaves the stored token as an
        // empty string.
        launch("https://oa.example.com").bridge().logout()
        assertEquals("com.nornelor.android.presentation.screen.LoginAct", nextStarted().component!!.className)
        assertEquals("", MmkvStore.getString("key_token"))
    }

    @Test
    fun finishPageReopensTheUsersPageAtTheRootElseCloses() {
        // The stored user's redirectUrl is the root address the shell reopens on.
        MmkvStore.put("key_user", User(redirectUrl = "https://oa.example.com/start"))
        val shell = launch("https://oa.example.com/form")
        // With isRoot true, the shell starts a new copy of itself at the user's redirectUrl with
        // FLAG_ACTIVITY_CLEAR_TASK. The flag is checked by masking, so other flags may be set too.
        shell.bridge().finishPage("""{"isRoot":true}""")
        val reopened = nextStarted()
        assertEquals(Main4SLSJAct::class.java.name, reopened.component!!.className)
        assertEquals("https://oa.example.com/start", reopened.getBundleExtra("bundle_name")!!.getString("web_url"))
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, reopened.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // With isRoot false the shell closes instead. Idling lets queued work run before
        // isFinishing is read.
        shell.bridge().finishPage("""{"isRoot":false}""")
        WebSupport.idle()
        assertTrue(shell.isFinishing)
    }

    @Test
    fun badgeNumberGoesToTheLauncherWhenPositive() {
        val bridge = launch("https://oa.example.com").bridge()
        // A count of 7 reaches JPush once the looper is idle. A count of 0 is not forwarded, so
        // the earlier 7 stays.
        bridge.updateBadge("7")
        WebSupport.idle()
        assertEquals(7, JPushInterface.getBadgeNumber())
        bridge.updateBadge("0")
        WebSupport.idle()
        assertEquals(7, JPushInterface.getBadgeNumber())
    }

    @Test
    fun fileChooserHandsThePickedDocumentToThePage() {
        val shell = launch("https://oa.example.com")
        var picked: Array<android.net.Uri>? = null
        // The callback is a lambda that records what the page would receive.
        shell.binding.webview.webChromeClient!!.onShowFileChooser(shell.binding.webview, { picked = it }, WebSupport.chooser("*/*"))
        // For an any-type chooser, the shell starts ACTION_OPEN_DOCUMENT for a result. The picked
        // document's Uri comes back to the page as a one-element array.
        val request = shadowOf(shell).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        val doc = android.net.Uri.parse("content://docs/1")
        shadowOf(shell).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(doc))
        assertEquals(listOf(doc), picked!!.toList())
    }

    @Test
    fun photoPickerDeniedStorageGivesThePageNothing() {
        val shell = launch("https://oa.example.com")
        var answered = false
        var picked: Array<android.net.Uri>? = arrayOf()
        // An image chooser shows a picker popup instead. The array starts empty, so a null
        // afterwards proves the callback was answered. Choosing the album and then denying storage
        // with a rationale answers it with null.
        shell.binding.webview.webChromeClient!!.onShowFileChooser(shell.binding.webview, { answered = true; picked = it }, WebSupport.chooser("image/*"))
        await<View>(R.id.tv_album).performClick()
        WebSupport.denyPermissions(shell, rationale = true)
        assertTrue(answered)
        assertNull(picked)
    }
}
