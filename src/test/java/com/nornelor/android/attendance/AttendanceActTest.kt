/*
 * Tests the web-based attendance page. It is opened through TheRouter with a title and punch
 * address in the bundle, and it asks for location as soon as it starts. It then answers page
 * geolocation and photo requests from the permissions it was given. The controller is kept so
 * destroy can be driven to check that GPS updates stop.
 */
package com.nornelor.android.attendance

import android.content.Context
import android.location.LocationManager
import android.view.View
import android.webkit.GeolocationPermissions
import androidx.core.os.bundleOf
import com.nornelor.android.R
import com.nornelor.android.StartSupport.await
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.StartSupport.startServer
import com.nornelor.android.StartSupport.texts
import com.nornelor.android.WebSupport
import com.therouter.TheRouter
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

@RunWith(RobolectricTestRunner::class)
class AttendanceActTest {
    private val server = startServer()
    /**
     * Assigned by open, so it can only be used after open has run.
     */
    private lateinit var screen: ActivityController<AttendanceAct>

    @After
    fun stop() = server.close()

    /** Opens the page as the main screen's attendance tab does, through its route. */
    private fun open(): AttendanceAct {
        TheRouter.build("/app/attendance/AttendanceAct")
            .withBundle("bundle_name", bundleOf("web_title" to "考勤打卡", "web_url" to "https://kq.example.com/punch"))
            .navigation()
        screen = Robolectric.buildActivity(AttendanceAct::class.java, nextStarted()).setup()
        return screen.get()
    }

    @Test
    fun loadsThePunchPageAndLocatesForItOnceAllowed() {
        val page = open()
        assertEquals("https://kq.example.com/punch", shadowOf(page.binding.webview).lastLoadedUrl)
        assertTrue(texts(page.binding.headBanner).contains("考勤打卡"))
        // The location request shows at start. Granting it starts GPS updates before the page has
        // asked for anything.
        WebSupport.answerPermissions(page, grant = true)
        val locations = WebSupport.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        assertFalse(shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())

        var allowed: Boolean? = null
        // Once location is granted, the page's prompt is answered with allow true before
        // onGeolocationPermissionsShowPrompt returns.
        val prompt = GeolocationPermissions.Callback { _, allow, _ -> allowed = allow }
        page.binding.webview.webChromeClient!!.onGeolocationPermissionsShowPrompt("https://kq.example.com", prompt)
        assertEquals(true, allowed)
        screen.destroy()
        assertTrue(shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())
    }

    @Test
    fun deniedLocationClosesThePage() {
        val page = open()
        // Denying location with a rationale closes the page.
        WebSupport.denyPermissions(page, rationale = true)
        assertTrue(page.isFinishing)
    }

    @Test
    fun photoUploadWithoutTheCameraGivesThePageNothing() {
        val page = open()
        WebSupport.answerPermissions(page, grant = true)
        var picked: Array<android.net.Uri>? = arrayOf()
        // An image chooser asks for the camera. The array starts empty, so null proves an answer
        // came. A camera denial answers the chooser with null but, unlike a location denial,
        // leaves the page open.
        page.binding.webview.webChromeClient!!.onShowFileChooser(page.binding.webview, { picked = it }, WebSupport.chooser("image/*"))
        WebSupport.idle()
        assertTrue(texts(await<View>(R.id.rvPermissions)).contains("相机权限"))
        WebSupport.denyPermissions(page, rationale = true)
        assertNull(picked)
        assertFalse(page.isFinishing)
    }
}
