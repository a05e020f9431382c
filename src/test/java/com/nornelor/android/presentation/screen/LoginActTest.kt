/*
 * Drives the Compose login screen through its semantics tree instead of through views. target
 * picks a clickable node by label, or the checkbox when the label is null. tap runs that node's
 * click action and returns the latest toast. type sets text in one of the three text fields by
 * index. After each action, idle advances the main looper clock by 100 ms so effects and
 * recomposition run. One test goes from splash consent through SMS login to the user's page; the
 * other checks validation order, a wrong code and a login with a blank page.
 */
package com.nornelor.android.presentation.screen

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.core.util.MmkvStore
import com.nornelor.android.R
import com.nornelor.android.SettingsSupport
import com.nornelor.android.StartSupport.await
import com.nornelor.android.LoginSupport.assertLoggedIn
import com.nornelor.android.LoginSupport.seedUser
import com.nornelor.android.StartSupport.idleUntil
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.StartSupport.startServer
import com.nornelor.android.act.SplashAct
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActTest {
    private val server = startServer()
    private val user = server.seedUser()
    private lateinit var act: LoginAct

    @After
    fun stop() = server.close()

    private fun start(intent: Intent = Intent()) {
        act = Robolectric.buildActivity(LoginAct::class.java, intent).setup().get()
        idle()
    }

    /**
     * idleFor moves the looper clock forward, so tasks due within 100 ms run too, which a plain
     * idle would leave queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The next screen started, waiting with the clock running (the screen reacts in a Compose effect). */
    private fun started(): Intent {
        // The wait is bounded at 30 s; peek leaves the intent queued so that nextStarted can take
        // it.
        idleUntil(30_000) { idle(); shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return nextStarted()
    }

    private fun nodes() = SettingsSupport.nodes(act)

    private fun SemanticsNode.texts(): List<String> =
        config.getOrElse(SemanticsProperties.Text) { emptyList<AnnotatedString>() }.map { it.text } + children.flatMap { it.texts() }

    /** The clickable node showing [label] (the checkbox when null). */
    private fun target(label: String?) = nodes().last {
        // If several clickable nodes match, the last one in nodes' order is used; a null label
        // matches the node that has a toggle state.
        SemanticsActions.OnClick in it.config &&
            (if (label == null) SemanticsProperties.ToggleableState in it.config else it.texts().any { t -> label in t })
    }

    private fun tap(label: String? = null): String? {
        target(label).config[SemanticsActions.OnClick].action!!()
        idle()
        return ShadowToast.getTextOfLatestToast()
    }

    /** Types into the [index]th field: company code, mobile, SMS code. */
    private fun type(index: Int, text: String) {
        // The index counts only nodes that accept text, so 0, 1 and 2 follow their order among
        // those nodes.
        nodes().filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle()
    }

    @Test
    fun fromTheLauncherConsentThenLoginReachesTheUsersPage() {
        user.fields["redirectUrl"] = "https://example.com/home"
        Robolectric.buildActivity(SplashAct::class.java).setup()
        await<View>(R.id.btn_ok).performClick()
        // Consent on the splash screen must start LoginAct, and that intent is then used to build
        // the screen under test.
        start(nextStarted().also { assertEquals(LoginAct::class.java.name, it.component!!.className) })
        // Checks the agreement box, which both the send-code and the login buttons require.
        tap()
        type(0, "c01")
        type(1, "13800138000")
        tap("获取验证码")
        // The test waits for both the server's stored code and the countdown label; only the
        // label's suffix is matched because its number changes.
        idleUntil { idle(); server.state.smsCodes["13800138000"] != null && nodes().any { n -> n.texts().any { it.endsWith("s后重新发送") } } }
        // The resend button is disabled while the countdown runs.
        assertTrue(SemanticsProperties.Disabled in target("重新发送").config)
        type(2, server.state.smsCodes["13800138000"]!!)
        tap("登录")
        val main = started()
        // The page the started screen must carry is the redirectUrl set on the user at the start.
        assertLoggedIn(server, user, main, "https://example.com/home")
        assertTrue(act.isFinishing)
    }

    @Test
    fun checksRunInOrderAWrongCodeIsRefusedAndABlankPageLogsOut() {
        start()
        val agree = "请同意并勾选隐私政策和用户协议"
        val shown = mutableListOf(tap("登录"), tap("获取验证码"))
        tap()
        shown += tap("获取验证码")
        shown += tap("登录")
        type(0, "c01")
        shown += tap("登录")
        type(1, "13800138000")
        shown += tap("登录")
        type(0, "")
        shown += tap("获取验证码")
        // Trace: unchecked, both buttons toast agree. Once checked, send-code with nothing typed
        // asks for the mobile, while login asks for the company code, so login checks the company
        // before the mobile. With the company alone it asks for the mobile, with both it asks for
        // the code, and after the company is cleared send-code asks for the company.
        assertEquals(listOf(agree, agree, "请输入正确手机号", "请输入企业代码", "请输入正确手机号", "请输入验证码", "请输入企业代码"), shown)
        // Validation failures sent no request to the server.
        assertEquals(emptyList<String>(), server.calls.map { it.path })

        // The server's code is seeded so that the typed 654321 is refused by the server, not by
        // validation.
        server.state.smsCodes["13800138000"] = "123456"
        type(0, "c01")
        type(2, "654321")
        tap("登录")
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals("", MmkvStore.getString("key_token"))
        assertEquals(false, act.isFinishing)

        // The right code logs in, but this user has no page, so LoginAct is started again and no
        // token stays stored.
        type(2, "123456")
        tap("登录")
        assertEquals(LoginAct::class.java.name, started().component!!.className)
        assertEquals("", MmkvStore.getString("key_token"))
        assertTrue(act.isFinishing)
    }
}
