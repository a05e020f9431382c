/*
 * Runs the splash flow under Robolectric. On first start a consent popup must be accepted; then
 * the screen requests AppConfig from the local test server and may offer an update. It finally
 * starts either the login screen or, for a stored session, the web shell. Tests change the
 * server's behaviour through server.state and server.route, and every request is recorded in
 * server.calls for the assertions. The consent answer is stored under key_policy, so a second
 * launch in the same test shows no popup.
 */
package com.nornelor.android.act

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.core.util.MmkvStore
import auth.User
import com.drake.net.NetConfig
import com.nornelor.android.R
import com.nornelor.android.StartSupport.await
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.StartSupport.startServer
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActTest {
    private val server = startServer()
    private val loginScreen = "com.nornelor.android.presentation.screen.LoginAct"

    @After
    fun stop() = server.close()

    /**
     * Popups and dialogs are located with await rather than through the returned activity's views.
     */
    private fun launch() = Robolectric.buildActivity(SplashAct::class.java).setup().get()

    private fun consent() = await<View>(R.id.btn_ok).performClick()

    @Test
    fun consentOnFirstStartThenConfigThenLogin() {
        val splash = launch()
        assertTrue(await<TextView>(R.id.tv_desc).text.contains("隐私政策"))
        consent()
        assertEquals(loginScreen, nextStarted().component!!.className)
        // Exactly one request goes out, to AppConfig, with osType "2". Once consent is given,
        // key_policy reads false.
        assertEquals(listOf("AppConfig"), server.calls.map { it.path })
        assertEquals("2", server.calls[0].param("osType"))
        assertEquals(false, MmkvStore.getBoolean("key_policy", true))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun rejectLeavesTheApp() {
        launch()
        // Rejecting ends the process. A SecurityManager that throws from checkExit turns that exit
        // into a catchable exception and allows every other permission check. It is removed in
        // finally so it cannot affect later tests.
        val exit = object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
            override fun checkPermission(perm: java.security.Permission) {}
        }
        System.setSecurityManager(exit)
        try {
            assertThrows(SecurityException::class.java) { await<View>(R.id.btn_reject).performClick() }
        } finally {
            System.setSecurityManager(null)
        }
        // After a rejection no request is sent, and key_policy still reads true.
        assertTrue(server.calls.isEmpty())
        assertEquals(true, MmkvStore.getBoolean("key_policy", true))
    }

    @Test
    fun anotherDomainBecomesTheApiHost() {
        // A domain in the config answer becomes NetConfig.host with "/AppAPI/" appended.
        server.state.domain = "http://localhost:${server.port}"
        launch()
        consent()
        assertEquals(loginScreen, nextStarted().component!!.className)
        assertEquals("http://localhost:${server.port}/AppAPI/", NetConfig.host)
    }

    @Test
    fun updateOfferedDownloadsAndInstallsThenGoesOn() {
        // publish serves version 2.0 with a 3000-byte package. The media read permissions are
        // granted before launch.
        server.state.publish("2.0", "修复问题", apk = ByteArray(3000) { it.toByte() })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
        )
        val splash = launch()
        consent()
        assertEquals("是否升级到2.0版本？", await<TextView>(R.id.tvUpdateTitle).text)
        await<View>(R.id.btnUpgrade).performClick()
        val install = nextStarted()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The package is saved as apk/app-2.0.apk under the external cache with all 3000 bytes. An
        // ACTION_VIEW intent with the package-archive type is started to install it.
        assertEquals(3000L, File(splash.externalCacheDir, "apk/app-2.0.apk").length())
        // Closing the update popup lets the flow continue to login.
        await<View>(R.id.ivUpdatePopClose).performClick()
        assertEquals(loginScreen, nextStarted().component!!.className)
    }

    @Test
    fun errorOffersRetry() {
        val config = server.routes["AppConfig"]!!
        // Wraps the original handler. The first call fails with a message, because calls.size is
        // already 1 when its handler runs. Later calls get the real config, which is why two calls
        // are counted in the end.
        server.route("AppConfig") { call -> if (server.calls.size == 1) call.fail("服务器维护中") else config(call) }
        launch()
        consent()
        assertEquals("服务器维护中", await<TextView>(R.id.tvContent).text.toString())
        // Confirming the error popup sends AppConfig again, and that second attempt succeeds.
        await<View>(R.id.tvConfirm).performClick()
        assertEquals(loginScreen, nextStarted().component!!.className)
        assertEquals(2, server.calls.size)
    }

    @Test
    fun configWithoutDataGoesOnToLogin() {
        // A handler returning null gives an answer without data, which still leads on to login.
        server.route("AppConfig") { null }
        launch()
        consent()
        assertEquals(loginScreen, nextStarted().component!!.className)
    }

    @Test
    fun serverDownShowsTheNetworkText() {
        // With the server closed the request cannot connect, and the popup shows the network
        // failure text instead of a server message.
        server.close()
        launch()
        consent()
        assertEquals("网络连接失败，请检查网络", await<TextView>(R.id.tvContent).text.toString())
    }

    @Test
    fun storedUserOpensItsPageUnlessTheVersionJumpedFar() {
        // A stored token and user send the app to the web shell at the user's redirectUrl.
        MmkvStore.put("key_token", "token")
        MmkvStore.put("key_user", User(username = "张三", redirectUrl = "http://127.0.0.1/home"))
        launch()
        consent()
        val page = nextStarted()
        assertEquals("com.nornelor.android.act.Main4SLSJAct", page.component!!.className)
        assertEquals("http://127.0.0.1/home", page.getBundleExtra("bundle_name")!!.getString("web_url"))

        val app = RuntimeEnvironment.getApplication()
        // After the installed versionCode is raised to 100, the next start goes to login instead.
        // It clears the token to an empty string and stores 100 under key_version_code.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 100
        launch() // consent was given: no popup this time
        assertEquals(loginScreen, nextStarted().component!!.className)
        assertEquals("", MmkvStore.getString("key_token"))
        assertEquals(100, MmkvStore.getInt("key_version_code"))
    }
}
