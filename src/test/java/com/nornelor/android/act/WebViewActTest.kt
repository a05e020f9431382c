/*
 * Tests the general web page activity, building it each time from the intent that
 * WebViewNavigator.openWebView records. The controller is kept in screen so a test can drive
 * destroy and check cleanup. The tests cover which addresses get the token cookie, when the title
 * banner shows, the calls the page makes through the "android" bridge, and back and close
 * handling. They also cover location permission for page geolocation and the camera and album
 * paths of the file chooser. Permission dialogs are answered through WebSupport helpers: a denial
 * without a rationale leads to the system settings offer.
 */
package com.nornelor.android.act

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import app.core.util.MmkvStore
import auth.User
import com.nornelor.android.R
import com.nornelor.android.StartSupport.await
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.StartSupport.startServer
import com.nornelor.android.StartSupport.texts
import com.nornelor.android.WebSupport
import com.nornelor.android.common.net.ApiHost
import jsbridge.JsBridge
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
import org.robolectric.android.controller.ActivityController
import routing.WebViewNavigator

@RunWith(RobolectricTestRunner::class)
class WebViewActTest {
    private val server = startServer()

    @After
    fun stop() = server.close()

    /** Opens the page the way the app does, through the navigator's route. */
    private lateinit var screen: ActivityController<WebViewAct>

    /**
     * The last argument is passed as null. nextStarted takes the intent openWebView just recorded,
     * and setup() takes the activity to resumed.
     */
    private fun open(title: String, url: String): WebViewAct {
        WebViewNavigator.openWebView(WebSupport.app, title, url, null)
        screen = Robolectric.buildActivity(WebViewAct::class.java, nextStarted()).setup()
        return screen.get()
    }

    private fun WebViewAct.bridge() = shadowOf(binding.webview).getJavascriptInterface("android") as JsBridge

    @Test
    fun showsTheTitledPageWithTheTokenAndRoutesThePagesRequests() {
        MmkvStore.put("key_token", "t0k")
        val claim = ApiHost.host() + "/H5/claim"
        val page = open("报销", claim.removePrefix("http://"))
        assertEquals(claim, shadowOf(page.binding.webview).lastLoadedUrl)
        // The API host's address gets the access_token cookie. An address on another host, opened
        // next, gets no cookie at all.
        assertTrue(CookieManager.getInstance().getCookie(claim).contains("access_token=t0k"))
        open("外链", "oa.example.com/claim")
        assertNull(CookieManager.getInstance().getCookie("http://oa.example.com/claim"))
        // A non-empty title shows the banner with that title.
        assertEquals(View.VISIBLE, page.binding.headBanner.visibility)
        assertTrue(texts(page.binding.headBanner).contains("报销"))

        // routeTo takes an action path and a payload. It starts the routed screen and passes the
        // payload on as a JSON string under "params".
        page.bridge().routeTo("""{"action":"/app/attendance/AttendanceAct","payload":{"day":"2024-05-01"}}""")
        val opened = nextStarted()
        assertEquals("com.nornelor.android.attendance.AttendanceAct", opened.component!!.className)
        assertEquals("""{"day":"2024-05-01"}""", opened.getBundleExtra("bundle_name")!!.getString("params"))
    }

    @Test
    fun theUsersWebShellHidesTheTitleBarAndBlankPagesClose() {
        // The stored user's redirectUrl is on the page's host. With an empty title there, the
        // banner is hidden.
        MmkvStore.put("key_user", User(redirectUrl = "https://oa.example.com/start"))
        val page = open("", "https://oa.example.com/blank")
        assertEquals(View.GONE, page.binding.headBanner.visibility)
        // Idling runs the queued work before isFinishing is read.
        page.bridge().finishBlankPage()
        WebSupport.idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun loginSuccessOpensTheUsersWebShell() {
        MmkvStore.put("key_user", User(redirectUrl = "https://oa.example.com/start"))
        // loginSuccess with isRoot true starts the web shell at the stored user's redirectUrl.
        open("", "https://oa.example.com/login").bridge().loginSuccess("""{"isRoot":true}""")
        val shell = nextStarted()
        assertEquals(Main4SLSJAct::class.java.name, shell.component!!.className)
        assertEquals("https://oa.example.com/start", shell.getBundleExtra("bundle_name")!!.getString("web_url"))
    }

    @Test
    fun closeButtonWithHistoryAndBackThroughIt() {
        val page = open("", "https://oa.example.com/a")
        val web = page.binding.webview
        // The shadow WebView does not navigate, so history is set with setCanGoBack and a page
        // start is reported by calling onPageStarted directly. With history present, the close
        // button becomes visible.
        shadowOf(web).setCanGoBack(true)
        shadowOf(web).webViewClient.onPageStarted(web, "https://oa.example.com/b", null)
        val close = page.findViewById<View>(R.id.ivClose)
        assertEquals(View.VISIBLE, close.visibility)
        // Back steps through the history without finishing. The close button finishes the page
        // even though history remains.
        WebSupport.pressBack(page)
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertFalse(page.isFinishing)
        close.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun pageLocationAsksForLocationAndDenialClosesThePage() {
        val page = open("", "https://oa.example.com/map")
        val web = page.binding.webview
        // A geolocation prompt with a null callback first lists 位置权限 among the permissions to ask
        // for. Denying it, even with a rationale, closes the page.
        web.webChromeClient!!.onGeolocationPermissionsShowPrompt("https://oa.example.com", null)
        WebSupport.idle()
        assertTrue(texts(await(R.id.rvPermissions)).contains("位置权限"))
        WebSupport.denyPermissions(page, rationale = true)
        assertTrue(page.isFinishing)
    }

    @Test
    fun grantedPageLocationStopsWhenThePageCloses() {
        val page = open("", "https://oa.example.com/map")
        page.binding.webview.webChromeClient!!.onGeolocationPermissionsShowPrompt("https://oa.example.com", null)
        // Granting starts GPS updates. Destroying through the kept controller removes the
        // listener.
        WebSupport.answerPermissions(page, grant = true)
        val locations = shadowOf(WebSupport.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        assertFalse(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())
        screen.destroy()
        assertTrue(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())
    }

    @Test
    fun cameraDeniedForGoodOffersTheSettings() {
        val page = open("", "https://oa.example.com/upload")
        var picked: Array<android.net.Uri>? = arrayOf()
        page.binding.webview.webChromeClient!!.onShowFileChooser(page.binding.webview, { picked = it }, WebSupport.chooser("image/*"))
        // Denying the camera without a rationale shows a popup naming the camera. Its confirm
        // starts the app details settings page, which is read from the application rather than the
        // activity.
        await<View>(R.id.tv_camera).performClick()
        WebSupport.denyPermissions(page, rationale = false)
        assertTrue(await<TextView>(R.id.tvContent).text.contains("相机"))
        await<View>(R.id.tvConfirm).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(WebSupport.app).nextStartedActivity.action)
    }

    @Test
    fun albumGrantedOpensThePictureSelector() {
        val page = open("", "https://oa.example.com/upload")
        // Two image types still count as an image chooser. With the album permission granted,
        // PictureSelector's activity is started from the page.
        page.binding.webview.webChromeClient!!.onShowFileChooser(page.binding.webview, {}, WebSupport.chooser("image/png", "image/jpeg"))
        await<View>(R.id.tv_album).performClick()
        WebSupport.answerPermissions(page, grant = true)
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", shadowOf(page).nextStartedActivity.component!!.className)
    }
}
