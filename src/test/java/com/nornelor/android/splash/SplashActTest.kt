/*
 * Tests the splash screen's first start and its deep links. The privacy-consent dialog must be
 * accepted first; after that the app config is fetched, the install-params flag is stored and
 * login opens. A deep link whose page is on the API host opens the web view with the stored token
 * appended. A page on any other host opens unchanged.
 */
package com.nornelor.android.splash

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.core.util.MmkvStore
import com.nornelor.android.R
import com.nornelor.android.StartSupport.await
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.StartSupport.startServer
import com.nornelor.android.act.WebViewAct
import com.nornelor.android.common.net.ApiHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The splash screen of another version. */
@RunWith(RobolectricTestRunner::class)
class SplashActTest {
    @Test
    fun consentOnFirstStartThenConfigThenLogin() {
        val server = startServer()
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        assertTrue(await<TextView>(R.id.tv_desc).text.contains("隐私政策"))
        await<View>(R.id.btn_ok).performClick()
        assertEquals("com.nornelor.android.login.LoginAct", nextStarted().component!!.className)
        // Consent leads to exactly one server call, AppConfig, before login opens.
        assertEquals(listOf("AppConfig"), server.calls.map { it.path })
        assertTrue(MmkvStore.getBoolean("key_has_get_install_params"))
        assertTrue(splash.isFinishing)
        server.close()
    }

    @Test
    fun configWithoutDataGoesOnToLogin() {
        startServer().use { server ->
            server.route("AppConfig") { null }
            Robolectric.buildActivity(SplashAct::class.java).setup()
            await<View>(R.id.btn_ok).performClick()
            assertEquals("com.nornelor.android.login.LoginAct", nextStarted().component!!.className)
        }
    }

    @Test
    fun linkedPageGetsTheTokenOnlyOnTheApiHost() {
        startServer().use {
            MmkvStore.put("key_has_get_install_params", true)
            MmkvStore.put("key_token", "t-1")
            // The page URL is percent-encoded into the page query parameter of a custom-scheme
            // link.
            fun link(page: String) = Intent(Intent.ACTION_VIEW, Uri.parse("nornelor://open?page=" + Uri.encode(page)))
            // Skips any other started activities until the web view, then reads its URL from the
            // bundle.
            fun webUrl() = generateSequence { nextStarted() }.first { it.component!!.className == WebViewAct::class.java.name }
                .getBundleExtra("bundle_name")!!.getString("web_url")
            val splash = Robolectric.buildActivity(SplashAct::class.java, link(ApiHost.host() + "/H5/notice")).setup()
            await<View>(R.id.btn_ok).performClick()
            assertEquals(ApiHost.host() + "/H5/notice?token=t-1", webUrl())
            // A second link delivered to the running splash through onNewIntent is handled too.
            // Its foreign host gets no token.
            splash.newIntent(link("https://h5.example/notice"))
            assertEquals("https://h5.example/notice", webUrl())
        }
    }
}
