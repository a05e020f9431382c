/*
 * Runs the QR-code PC login against the test server. Camera frames handed straight to the scan
 * screen's analyzer, or a gallery picture, are decoded and the code is sent for verification; the
 * confirm screen then completes the login. JUnit builds a new instance per test, so each test gets
 * its own logged-in server: setUp seeds it with one pending login code and stop closes it. Fake
 * frames are reflection proxies that answer by method name only.
 */
package com.nornelor.android.scan.act

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageProxy
import androidx.core.os.bundleOf
import auth.User
import cn.dordano.base.popup.LoadingDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.nornelor.android.R
import com.nornelor.android.SettingsSupport.click
import com.nornelor.android.StartSupport.await
import com.nornelor.android.StartSupport.idleUntil
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.StartSupport.pickPicture
import com.nornelor.android.main.TabsSupport.loggedIn
import com.nornelor.android.main.TabsSupport.openTab
import com.nornelor.android.main.TabsSupport.openTabs
import com.nornelor.android.scan.utils.SoundHelper
import java.io.File
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import scan.QrImageAnalyzer

/** Logging a PC in by QR code: the scan screen (camera frames, gallery) and the confirm screen. */
@RunWith(RobolectricTestRunner::class)
class ScanLoginTest {
    private val server = loggedIn(User(username = "演示用户", isHaveScan = 1))
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        SoundHelper.initDefaultVolume(app) // what the SDK start-up (soundPlayerInit) does
        // A code mapped to null is a pending login, and after confirmation it holds the user's id.
        // Codes not in the map, such as stale or expired, get the error dialog.
        server.state.pcLogins["pc-login-1"] = null
    }

    @After
    fun stop() = server.close()

    private fun scan(intent: Intent? = null): QRScanAct {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return Robolectric.buildActivity(QRScanAct::class.java, intent).setup().get()
    }

    /** Hands the screen's analyzer one camera frame: a QR code of [text], or a blank one; rows [stride] bytes apart. */
    private fun QRScanAct.frame(text: String?, stride: Int = 240) {
        val size = 240
        val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size) }
        // One luma byte per pixel: 0 (black) for a set module and -1 (0xFF, white) elsewhere,
        // padding included. With stride 256, pixel (10, 2) sits at 2*256+10 = 522, and bytes 240
        // to 255 of each row are padding.
        val luma = ByteArray(stride * size) { val x = it % stride; if (x < size && matrix?.get(x, it / stride) == true) 0 else -1 }
        // getBuffer wraps the luma array and getRowStride gives the stride; any other plane call
        // answers size.
        val plane = proxy<ImageProxy.PlaneProxy> { name -> when (name) { "getBuffer" -> ByteBuffer.wrap(luma); "getRowStride" -> stride; else -> size } }
        // The image answers getPlanes with the single plane and gives size for every other call,
        // so width and height are both 240.
        val image = proxy<ImageProxy> { name -> if (name == "getPlanes") arrayOf(plane) else size }
        // The analyzer is read from the activity's private field and fed on the calling thread, so
        // no camera runs.
        ReflectionHelpers.getField<QrImageAnalyzer>(this, "decodeAnalyzer").analyze(image)
    }

    /**
     * The handler ignores the proxy and the arguments; only the method name picks the answer.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun confirmScreen(intent: Intent) = Robolectric.buildActivity(ScanSuccessAct::class.java, intent).setup().get()

    @Test
    fun fromTheScanButtonAQrCodeFrameLogsThePcInThroughBothScreens() {
        openTabs().openTab(0).findViewById<View>(R.id.ivScan).performClick()
        val act = scan(nextStarted())
        // A blank frame must do nothing, since the Scan calls checked below are only verify and
        // entrance.
        act.frame(null)
        act.frame("pc-login-1")
        val next = nextStarted()
        assertEquals(ScanSuccessAct::class.java.name, next.component!!.className)
        assertEquals("pc-login-1", server.calls.last().param("jsonStr"))
        assertTrue(shadowOf(SoundHelper.mSoundPool).wasResourcePlayed(R.raw.beep))
        assertTrue(act.isFinishing)

        val confirm = confirmScreen(next)
        click(confirm, "登录确认")
        idleUntil { confirm.isFinishing }
        // Verify comes from the scan screen and entrance from the confirm screen, in that order.
        assertEquals(listOf("ScanVerify", "ScanEntrance"), server.calls.map { it.path }.filter { it.startsWith("Scan") })
        assertEquals(server.state.users.single().id, server.state.pcLogins["pc-login-1"])
    }

    @Test
    fun frameWhoseRowsArePaddedIsDecoded() {
        scan().frame("pc-login-1", stride = 256)
        assertEquals(ScanSuccessAct::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun unknownCodeShowsTheErrorAndScanningGoesOn() {
        val act = scan()
        act.frame("stale")
        // While the error dialog is up, a good frame is dropped, as the single call shows.
        // Scanning resumes only once the dialog's button is pressed.
        assertEquals("二维码已失效，请刷新后重试", await<TextView>(R.id.tvContent).text.toString())
        act.frame("pc-login-1")
        assertEquals(1, server.calls.size)
        await<View>(R.id.tvConfirm).performClick()
        act.frame("pc-login-1")
        assertEquals(ScanSuccessAct::class.java.name, nextStarted().component!!.className)
        assertEquals(listOf("stale", "pc-login-1"), server.calls.map { it.param("jsonStr") })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun galleryPictureOfACodeIsDecodedAndVerified() {
        val act = scan()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val matrix = QRCodeWriter().encode("pc-login-1", BarcodeFormat.QR_CODE, 300, 300)
        // The matrix is painted into ARGB pixels and saved as a PNG. Native graphics mode gives
        // real bitmap encoding and decoding.
        val pixels = IntArray(300 * 300) { if (matrix[it % 300, it / 300]) Color.BLACK else Color.WHITE }
        val file = File(app.cacheDir, "qr.png")
        file.outputStream().use { Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        act.findViewById<View>(R.id.tvAlbum).performClick()
        pickPicture(file)
        // decoded off the main thread, under the loading dialog
        assertTrue((ShadowDialog.getLatestDialog() as LoadingDialog).isShowing)
        assertEquals(ScanSuccessAct::class.java.name, nextStarted().component!!.className)
        assertEquals("pc-login-1", server.calls.single().param("jsonStr"))
    }

    @Test
    fun deniedCameraPermissionClosesTheScreen() {
        val act = Robolectric.buildActivity(QRScanAct::class.java).setup().get()
        val request = shadowOf(act).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The rationale flag is set before the denial is delivered, and the screen must then
        // finish.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(act.isFinishing)
    }

    /**
     * The confirm screen takes its code from a bundle under bundle_name, with the key qrcode_key.
     */
    private fun confirmScreen(code: String) = confirmScreen(Intent().putExtra("bundle_name", bundleOf("qrcode_key" to code)))

    @Test
    fun cancelClosesTheConfirmScreenWithoutLoggingIn() {
        val confirm = confirmScreen("pc-login-1")
        click(confirm, "取消")
        assertTrue(confirm.isFinishing)
        assertTrue(server.calls.isEmpty())
        assertNull(server.state.pcLogins["pc-login-1"])
    }

    @Test
    fun confirmingAnExpiredLoginShowsTheErrorWhoseButtonCloses() {
        val confirm = confirmScreen("expired")
        click(confirm, "登录确认")
        assertEquals("二维码已失效，请刷新后重试", await<TextView>(R.id.tvContent).text.toString())
        // The error keeps the confirm screen open; only the dialog's button finishes it.
        assertTrue(!confirm.isFinishing)
        await<View>(R.id.tvConfirm).performClick()
        assertTrue(confirm.isFinishing)
    }
}
