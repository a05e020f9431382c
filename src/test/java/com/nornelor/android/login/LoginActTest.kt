/*
 * Tests the view-based login screen against the test server with a seeded user. start stores a
 * company code and mobile for prefill, passes the pending deep page in the intent's bundle, and
 * binds ActLoginBinding to the activity's inflated root. One test runs the send-code and login
 * path and checks the stored token, the push alias and the opened page. The other checks that a
 * wrong code leaves no session and keeps the screen open.
 */
package com.nornelor.android.login

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import app.core.util.MmkvStore
import cn.jpush.android.api.JPushInterface
import com.nornelor.android.LoginSupport.seedUser
import com.nornelor.android.StartSupport.idleUntil
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.StartSupport.startServer
import com.nornelor.android.databinding.ActLoginBinding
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

    @After
    fun stop() = server.close()

    private fun start(page: String): Pair<LoginAct, ActLoginBinding> {
        MmkvStore.put("key_company_code", "c01")
        MmkvStore.put("key_mobile", "13800138000")
        val intent = Intent().putExtra("bundle_name", Bundle().apply { putString("key_deep_land_page", page) })
        val act = Robolectric.buildActivity(LoginAct::class.java, intent).setup().get()
        // The content frame's first child is the inflated layout, so bind wraps the activity's own
        // views instead of inflating new ones.
        return act to ActLoginBinding.bind(act.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    @Test
    fun prefilledLoginStoresSessionAndOpensThePendingPage() {
        val (act, b) = start("https://example.com/notice/1")
        assertEquals("c01", b.etCompanyCode.text.toString())
        assertEquals("13800138000", b.etMobile.text.toString())
        b.ckbAgree.isChecked = true
        b.tvSendCode.performClick()
        // The countdown text means the code request was answered, so the server now holds a code
        // that can be read back.
        idleUntil { b.tvSendCode.text == "60s后重新发送" }
        b.etSignedCode.setText(server.state.smsCodes["13800138000"])
        b.btnLogin.performClick()
        val page = nextStarted().getBundleExtra("bundle_name")!!
        assertEquals("https://example.com/notice/1", page.getString("web_url"))
        assertEquals(server.state.tokens.keys.single(), MmkvStore.getString("key_token"))
        // The push alias is the seeded user's id with its hyphens removed.
        assertEquals(user.id.replace("-", ""), JPushInterface.getAlias())
        assertTrue(act.isFinishing)
        // The toast is read only after idling the main looper, so work posted during login has
        // run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wrongCodeIsRefusedAndShown() {
        val (act, b) = start("")
        // The stored code is overwritten so that the typed code differs from it in the last digit.
        server.state.smsCodes["13800138000"] = "123456"
        b.ckbAgree.isChecked = true
        b.etSignedCode.setText("123457")
        b.btnLogin.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertEquals("", MmkvStore.getString("key_token"))
        assertEquals(false, act.isFinishing)
    }
}
