package com.nornelor.android.splash

import android.view.View
import android.widget.TextView
import app.core.util.MmkvStore
import com.nornelor.android.R
import com.nornelor.android.StartSupport.await
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.StartSupport.startServer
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
        assertEquals(listOf("AppConfig"), server.calls.map { it.path })
        assertTrue(MmkvStore.getBoolean("key_has_get_install_params"))
        assertTrue(splash.isFinishing)
        server.close()
    }
}
