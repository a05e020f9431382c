/*
 * Drives the push integration under Robolectric. Consent on the splash screen must start the JPush
 * SDK. Opening a notification must start the web page, with the session token appended only for
 * the app's own host. An arrived notification must post exactly one message refresh on the event
 * bus. Each test starts the test server in a field, and stop closes it afterwards. deliver sends
 * every broadcast and then idles the main looper, so the receivers have run before the assertions.
 */
package com.nornelor.android.jpush

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.core.util.MmkvStore
import app.support.EventBus
import auth.AuthEvent
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.service.JPushMessageReceiver
import com.nornelor.android.R
import com.nornelor.android.StartSupport.await
import com.nornelor.android.StartSupport.idleUntil
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.StartSupport.startServer
import com.nornelor.android.act.SplashAct
import com.nornelor.android.act.WebViewAct
import com.nornelor.android.common.net.ApiHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * The server is created per test instance, and JUnit builds a fresh instance for each test
     * method, so every test gets its own server.
     */
    private val server = startServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.close()

    private fun deliver(intent: Intent) {
        app.sendBroadcast(intent)
        // sendBroadcast only queues the delivery; idling the main looper runs the receiver before
        // deliver returns.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun consentStartsThePushSdkWithItsChannelsAndUserService() {
        val notifications = app.getSystemService(NotificationManager::class.java)
        Robolectric.buildActivity(SplashAct::class.java).setup()
        // No channel exists before consent, so a channel found later was created by the consent
        // click.
        assertNull(notifications.getNotificationChannel("badgeNumber"))
        await<View>(R.id.btn_ok).performClick()
        idleUntil { notifications.getNotificationChannel("badgeNumber") != null }
        assertEquals("zhong360", JPushInterface.getChannel())
        // The test expects exactly one bound service connection, and expects the user service
        // action, limited to this package, to resolve to PushService.
        assertEquals(1, shadowOf(app).boundServiceConnections.size)
        val service = app.packageManager.resolveService(Intent("cn.jiguang.user.service.action").setPackage(app.packageName), 0)
        assertEquals(PushService::class.java.name, service!!.serviceInfo.name)
    }

    @Test
    fun openedNotificationOpensItsUrlWithTheTokenInTheWebPage() {
        fun opened(extras: String?) = deliver(JPushMessageReceiver.message(app, JPushMessageReceiver.OPENED, extras))
        fun webUrl() = nextStarted().also { assertEquals(WebViewAct::class.java.name, it.component!!.className) }
            .getBundleExtra("bundle_name")!!.getString("web_url")
        val notice = ApiHost.host() + "/H5/notice"
        MmkvStore.put("key_token", "t-1")
        opened("""{"url":"$notice?id=7","title":"通知"}""")
        // The URL is on ApiHost's host and already has a query, so the token is joined with &; the
        // foreign-host URL on the next lines is passed through unchanged.
        assertEquals("$notice?id=7&token=t-1", webUrl())
        opened("""{"url":"https://h5.example/notice?id=7"}""")
        assertEquals("https://h5.example/notice?id=7", webUrl())
        MmkvStore.remove("key_token")
        opened("""{"url":"$notice"}""")
        // With the token removed the key reads as empty, so the parameter is appended with an
        // empty value, and it starts with ? because the URL has no query yet.
        assertEquals("$notice?token=", webUrl())
        // Extras that are blank, have no url, are empty, are null or are not JSON must start
        // nothing, which the empty started-activity queue confirms.
        listOf("""{"url":" "}""", "{}", "", null, "not json").forEach(::opened)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun arrivedNotificationPostsOneRefreshAndACommandResultNone() {
        val events = mutableListOf<AuthEvent>()
        // The Unconfined collector starts at once on this thread, so it is already subscribed when
        // the broadcasts below post their events.
        CoroutineScope(Dispatchers.Unconfined).launch { EventBus.eventFlow.collect { events += it } }
        // The command result is delivered before the arrival, so any refresh it posted would be
        // counted along with the arrival's.
        deliver(JPushMessageReceiver.command(app, 10000, Bundle().apply { putString("token", "vendor"); putInt("platform", 1) }))
        deliver(JPushMessageReceiver.message(app, JPushMessageReceiver.ARRIVED, "{}"))
        idleUntil { AuthEvent.RefreshMessage in events }
        // The test sleeps past the first refresh so that a duplicate posted later is caught by the
        // count.
        Thread.sleep(200)
        assertEquals(1, events.count { it == AuthEvent.RefreshMessage })
    }
}
