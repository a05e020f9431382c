/*
 * Tests the code-login screen against a local ApiServer: sending a code and its countdown, the
 * order of the input checks, and what a login leads to. JUnit builds a new instance for each test,
 * so every test gets a newly started server with one seeded user and a new LoginAct, and the
 * server is closed afterwards.
 */
package com.nornelor.android.act

import android.os.Looper
import android.view.View
import androidutil.cdClickLast
import app.core.util.MmkvStore
import com.nornelor.android.LoginSupport.assertLoggedIn
import com.nornelor.android.LoginSupport.seedUser
import com.nornelor.android.StartSupport.idleUntil
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.StartSupport.startServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActTest {
    private val server = startServer()
    private val user = server.seedUser()
    private val act = Robolectric.buildActivity(LoginAct::class.java).setup().get()
    private val b = act.binding

    @After
    fun stop() = server.close()

    @Test
    fun sendCodeCountdownLoginStoresSessionAndOpensTheUsersPage() {
        // With a redirect URL on the user, a successful login must open that page.
        user.fields["redirectUrl"] = "https://example.com/home"
        b.ckbAgree.isChecked = true
        b.etCompanyCode.setText("c01")
        b.etMobile.setText("13800138000")
        b.tvSendCode.performClick()
        // Sending a code disables the button and starts a 60 s countdown; after 60 s of clock time
        // the button is enabled again with the resend text.
        idleUntil { b.tvSendCode.text == "60s后重新发送" }
        assertEquals(false, b.tvSendCode.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("重新发送验证码", b.tvSendCode.text)
        assertTrue(b.tvSendCode.isEnabled)

        // The code is the one the server stored for this mobile.
        b.etSignedCode.setText(server.state.smsCodes["13800138000"])
        b.btnLogin.performClick()
        val main = nextStarted()
        assertLoggedIn(server, user, main, "https://example.com/home")
        assertTrue(act.isFinishing)
    }

    @Test
    fun checksRunInOrderBeforeAnyRequest() {
        val shown = mutableListOf<String>()
        fun tap(v: View) {
            // cdClickLast is set to null before every tap, because the test needs each tap to be
            // handled.
            v.cdClickLast = null
            v.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            shown += ShadowToast.getTextOfLatestToast()
        }
        tap(b.tvSendCode)
        tap(b.btnLogin)
        b.ckbAgree.isChecked = true
        tap(b.btnLogin)
        b.etCompanyCode.setText("c01")
        b.etMobile.setText("1380013800")
        tap(b.tvSendCode)
        tap(b.btnLogin)
        b.etMobile.setText("13800138000")
        b.etCompanyCode.setText(" ")
        tap(b.tvSendCode)
        b.etCompanyCode.setText("c01")
        tap(b.btnLogin)
        val agree = "请同意并勾选隐私政策和用户协议"
        // Traced: both taps with the box unchecked give the agreement message; next comes the
        // empty company code; then the 10-digit mobile for both buttons; then a company code of
        // only a space counts as empty; last, login without a code. None of these checks reached
        // the server.
        assertEquals(listOf(agree, agree, "请输入企业代码", "请输入正确手机号", "请输入正确手机号", "请输入企业代码", "请输入验证码"), shown)
        assertEquals(emptyList<String>(), server.calls.map { it.path })
    }

    @Test
    fun wrongCodeIsRefusedAndABlankPageLogsOut() {
        // The server holds one code and a different one is typed, so the login is refused and no
        // token is stored.
        server.state.smsCodes["13800138000"] = "123456"
        b.ckbAgree.isChecked = true
        b.etCompanyCode.setText("c01")
        b.etMobile.setText("13800138000")
        b.etSignedCode.setText("654321")
        b.btnLogin.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals("", MmkvStore.getString("key_token"))

        b.etSignedCode.setText("123456")
        b.btnLogin.cdClickLast = null
        b.btnLogin.performClick()
        // This user has no redirect URL, so the correct code leads back to LoginAct with no token
        // kept, and the server has used up the code.
        assertEquals("com.nornelor.android.presentation.screen.LoginAct", nextStarted().component!!.className)
        assertEquals("", MmkvStore.getString("key_token"))
        assertEquals(null, server.state.smsCodes["13800138000"])
    }
}
