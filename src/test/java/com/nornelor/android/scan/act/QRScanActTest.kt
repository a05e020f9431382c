package com.nornelor.android.scan.act

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageProxy
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.nornelor.android.R
import com.nornelor.android.StartSupport.await
import com.nornelor.android.StartSupport.idleUntil
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.StartSupport.startServer
import com.nornelor.android.scan.utils.SoundHelper
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.time.Duration
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import scan.QrImageAnalyzer

@RunWith(RobolectricTestRunner::class)
class QRScanActTest {
    private val SUCCESS = "com.nornelor.android.scan.act.ScanSuccessAct"
    private val server = startServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        SoundHelper.initDefaultVolume(app) // what the SDK start-up (soundPlayerInit) does
        server.state.pcLogins["pc-login-1"] = null
        com.nornelor.android.StartSupport.route("/scan/act/ScanSuccessAct", SUCCESS)
    }

    @After
    fun stop() = server.close()

    private fun launch(): QRScanAct {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return Robolectric.buildActivity(QRScanAct::class.java).setup().get()
    }

    /** Hands the screen's analyzer one camera frame: a QR code of [text], or a blank one. */
    private fun QRScanAct.frame(text: String?) {
        val size = 240
        val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size) }
        val luma = ByteArray(size * size) { if (matrix?.get(it % size, it / size) == true) 0 else -1 }
        val plane = proxy<ImageProxy.PlaneProxy> { name -> if (name == "getBuffer") ByteBuffer.wrap(luma) else size }
        val image = proxy<ImageProxy> { name -> if (name == "getPlanes") arrayOf(plane) else size }
        ReflectionHelpers.getField<QrImageAnalyzer>(this, "decodeAnalyzer").analyze(image)
    }

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun qrCodeFrameOfAPendingLoginOpensTheConfirmScreen() {
        val act = launch()
        act.frame(null)
        act.frame("pc-login-1")
        val next = nextStarted()
        assertEquals(SUCCESS, next.component!!.className)
        assertEquals("pc-login-1", next.getBundleExtra("bundle_name")!!.getString("qrcode_key"))
        assertEquals(listOf("ScanVerify"), server.calls.map { it.path })
        assertEquals("pc-login-1", server.calls[0].param("jsonStr"))
        assertTrue(shadowOf(SoundHelper.mSoundPool).wasResourcePlayed(R.raw.beep))
        assertTrue(act.isFinishing)
    }

    @Test
    fun unknownCodeShowsTheErrorAndScanningGoesOn() {
        val act = launch()
        act.frame("stale")
        val message = await<TextView>(R.id.tvContent)
        assertEquals("二维码已失效，请刷新后重试", message.text.toString())
        act.frame("pc-login-1")
        assertEquals(1, server.calls.size)
        await<View>(R.id.tvConfirm).performClick()
        act.frame("pc-login-1")
        assertEquals(SUCCESS, nextStarted().component!!.className)
        assertEquals(listOf("stale", "pc-login-1"), server.calls.map { it.param("jsonStr") })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun galleryPictureOfACodeIsDecodedAndVerified() {
        val act = launch()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val matrix = QRCodeWriter().encode("pc-login-1", BarcodeFormat.QR_CODE, 300, 300)
        val pixels = IntArray(300 * 300) { if (matrix[it % 300, it / 300]) Color.BLACK else Color.WHITE }
        val file = File(app.cacheDir, "qr.png")
        file.outputStream().use { Bitmap.createBitmap(pixels, 300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the picker ignores a click within 600 ms of start
        act.findViewById<View>(R.id.tvAlbum).performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, nextStarted().component!!.className)
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = file.path }))
        assertEquals(SUCCESS, nextStarted().component!!.className)
        assertEquals("pc-login-1", server.calls.single().param("jsonStr"))
    }

    @Test
    fun deniedCameraPermissionClosesTheScreen() {
        val act = Robolectric.buildActivity(QRScanAct::class.java).setup().get()
        val request = shadowOf(act).lastRequestedPermission
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        act.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(act.isFinishing)
    }
}
