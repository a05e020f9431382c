/*
 * Robolectric tests of the fourth tab (index 3) against the fake server. They cover user info
 * shown from storage and then from the server, the update check, the cache size row and its
 * clearing, and the rows that open other screens or dial.
 */
package attendance

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.core.util.MmkvStore
import auth.User
import com.nornelor.android.R
import com.nornelor.android.StartSupport.await
import com.nornelor.android.StartSupport.idleUntil
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.common.utils.DiskCacheManager
import com.nornelor.android.main.TabsSupport.loggedIn
import com.nornelor.android.main.TabsSupport.openTab
import com.nornelor.android.main.TabsSupport.openTabs
import com.nornelor.android.main.TabsSupport.withText
import java.io.File
import java.util.concurrent.CountDownLatch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    /**
     * The stored name differs from the server's user, so the test can tell which one is on screen.
     */
    private val server = loggedIn(User(username = "旧名字"))
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.close()

    @Test
    fun showsTheStoredUserThenTheServersAndStoresItWithTheVersion() {
        // The latch holds the UserInfo reply until the stored name has been seen, which makes the
        // order stored-then-server visible.
        val reply = CountDownLatch(1)
        val userInfo = server.routes.getValue("UserInfo")
        // Wraps the existing handler, which waits first and then answers as before.
        server.route("UserInfo") { reply.await(); userInfo(it) }
        val page = openTabs().openTab(3)
        withText("旧名字", page)
        reply.countDown()
        withText("演示用户", page)
        withText("演示公司", page)
        withText("当前版本：v1.0.0", page)
        // The server's user must replace the stored one.
        assertEquals("演示用户", MmkvStore.getParcelable("key_user", User::class.java)!!.username)
    }

    @Test
    fun checkForUpdateSaysUpToDateOrOffersTheNewerVersion() {
        val page = openTabs().openTab(3)
        page.findViewById<View>(R.id.llCheckUpdate).performClick()
        // The first check finds no newer version, so only the toast appears.
        idleUntil { ShadowToast.getTextOfLatestToast() == "当前已是最新版本" }
        server.state.publish("9.0", "新功能")
        Thread.sleep(600)
        page.findViewById<View>(R.id.llCheckUpdate).performClick()
        // After 9.0 is published, the second check must open the update popup naming it.
        assertTrue(await<TextView>(R.id.tvUpdateTitle).text.contains("9.0"))
    }

    @Test
    fun cacheSizeShownFrom50KbAndClearEmptiesIt() {
        File(app.cacheDir, "a").writeBytes(ByteArray(49 * 1024))
        // 49 KB alone falls below the shown size and formats as an empty string.
        assertEquals("", DiskCacheManager.getFormattedCacheSize(app, true))
        // Adding 51 KB makes the total 49 + 51 = 100 KB, so the row shows "100 KB".
        File(app.cacheDir, "b").writeBytes(ByteArray(51 * 1024))
        val page = openTabs().openTab(3)
        val size = withText("100 KB", page)
        page.findViewById<View>(R.id.llClearCache).performClick()
        // Clearing finishes later, so the test waits for the label to empty; the cache dir must
        // then hold no files.
        idleUntil { size.text.isEmpty() }
        assertEquals(0, app.cacheDir.listFiles()!!.size)
    }

    @Test
    fun rowsOpenPersonInfoSettingsTheAgreementsAndContactUsDials() {
        val page = openTabs().openTab(3)
        page.findViewById<View>(R.id.tvPersonInfo).performClick()
        assertEquals("com.nornelor.android.presentation.screen.PersonInfoAct", nextStarted().component!!.className)
        page.findViewById<View>(R.id.tvSetting).performClick()
        assertEquals("com.nornelor.android.presentation.screen.SettingAct", nextStarted().component!!.className)
        page.findViewById<View>(R.id.tvUserAgreement).performClick()
        assertEquals("用户协议", nextStarted().getBundleExtra("bundle_name")!!.getString("web_title"))
        page.findViewById<View>(R.id.tvContactUs).performClick()
        // Contact us asks for confirmation first, and the dial intent starts only after 确定.
        withText("确定").performClick()
        val dial = nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:000-00000000", dial.data.toString())
    }
}
