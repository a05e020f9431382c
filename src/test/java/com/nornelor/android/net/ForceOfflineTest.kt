/*
 * Checks the forced logout. Each of the two ForceOfflineReceive receivers, and a 401 answer to a
 * screen that holds a token, must start the login screen with the expiry toast and clear the
 * stored token and user. assertLoggedOut takes the next started activity, so each check consumes
 * that intent.
 */
package com.nornelor.android.net

import android.content.Intent
import android.os.Looper
import app.core.util.MmkvStore
import auth.User
import com.nornelor.android.StartSupport.idleUntil
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.main.MainAct
import com.nornelor.android.main.TabsSupport.loggedIn
import com.nornelor.android.main.TabsSupport.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ForceOfflineTest {
    private val loginScreen = "com.nornelor.android.presentation.screen.LoginAct"
    private val app = RuntimeEnvironment.getApplication()

    private fun assertLoggedOut() {
        assertEquals(loginScreen, nextStarted().component!!.className)
        assertEquals("用户信息过期，请重新登录", ShadowToast.getTextOfLatestToast())
        assertEquals("", MmkvStore.getString("key_token"))
        assertNull(MmkvStore.getParcelable("key_user", User::class.java))
    }

    @Test
    fun forcedOfflineBroadcastToEitherReceiverLogsOutToLogin() {
        loggedIn().use { server ->
            listOf(ForceOfflineReceive::class.java, com.nornelor.android.common.net.ForceOfflineReceive::class.java).forEach {
                MmkvStore.put("key_token", server.state.login(server.state.seedDemo()))
                MmkvStore.put("key_user", User(username = "演示用户"))
                app.sendBroadcast(Intent(app, it))
                shadowOf(Looper.getMainLooper()).idle()
                assertLoggedOut()
            }
        }
    }

    @Test
    fun sessionEndedOnTheServerLogsTheNativeMainScreenOutOnceAndAScreenWithoutTokenNot() {
        loggedIn().use { server ->
            server.state.tokens.clear()
            // The messages tab's own request is answered 401.
            val main = Robolectric.buildActivity(MainAct::class.java).setup()
            // Pausing and resuming adds a second resume, so more than one failing answer can
            // arrive, yet the test expects only one logout.
            main.pause().resume()
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
            // The sleep lets late answers reach the main looper before the queue is checked for a
            // second started screen.
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
            assertLoggedOut()
            assertNull(shadowOf(app).nextStartedActivity)
            // Without a stored token a screen does not listen: the same answer changes nothing.
            main.destroy()
            // This screen starts after the logout cleared the token; withText waits until the
            // expiry message is shown in a view, which proves the failing answer arrived, yet no
            // login screen may start.
            Robolectric.buildActivity(MainAct::class.java).setup()
            withText("用户信息过期，请重新登录")
            Thread.sleep(200)
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(shadowOf(app).nextStartedActivity)
        }
    }
}
