/*
 * Runs the login screen: the user must tick the agreement box, enter a mobile number and company
 * code, request an SMS code, then log in with that code. A successful login stores the user,
 * token, mobile number and company code in Prefs, sets the push alias, reports the login to
 * analytics, opens any pending deep-link page and closes the screen. initData reads the deep-link
 * page and calls initAgreement, which prefills the two fields and builds the tappable agreement
 * text; onNewIntent refreshes the deep-link page.
 */
package com.nornelor.android.login

import analytics.AnalyticsHelper
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import base.BaseActivity
import cn.dordano.base.ext.clearHighlightColor
import cn.dordano.base.ext.startCountDown
import cn.jpush.android.api.JPushInterface
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.nornelor.android.R
import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.common.net.onError as catchApi
import com.nornelor.android.databinding.ActLoginBinding
import exception.ApiException
import androidutil.appendClickableSpan as appendClickable
import androidutil.json as defaultJson
import androidutil.setThrottledClickListener as doClick
import androidutil.PhoneValidator
import androidutil.toast
import app.core.util.Md5Hasher
import app.entity.LoginDto as LoginRequest
import auth.User
import kotlin.random.Random
import kotlinx.serialization.encodeToString
import app.core.util.MmkvStore as Prefs
import routing.WebViewNavigator

class LoginAct : BaseActivity() {
    // 通过反射调用 inflate 创建绑定，并设置为内容视图
    private val vb: ActLoginBinding by lazy(LazyThreadSafetyMode.NONE) {
        val binding = ActLoginBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActLoginBinding
        setContentView(binding.root)
        binding
    }

    companion object

    /**
     * A blank value means nothing to open after login; it is written by initData and onNewIntent
     * and read only after a successful login.
     */
    private var deepLinkPage = ""

    override fun initData() {
        super.initData()
        // A missing intent, bundle or key all fall back to an empty string.
        deepLinkPage =
            intent?.getBundleExtra("bundle_name")?.getString("key_deep_land_page")
                ?: ""
        // initAgreement reads vb, so this is where the layout is inflated and shown.
        initAgreement()
    }

    override fun initClick() {
        // The checks run in order (agreement, mobile, company code), and the first one that fails
        // shows a toast and stops the click.
        vb.tvSendCode.doClick {
            if (!vb.ckbAgree.isChecked) {
                toast("请同意并勾选隐私政策和用户协议")
                return@doClick
            }
            val mobile = vb.etMobile.text.toString()
            if (!PhoneValidator.isValid(mobile)) {
                toast("请输入正确手机号")
                return@doClick
            }
            val companyCode = vb.etCompanyCode.text.toString()
            if (companyCode.isBlank()) {
                toast("请输入企业代码")
                return@doClick
            }

            // await suspends until the response arrives and any failure jumps to catchApi, so the
            // success toast and countdown run only after the request succeeds.
            scopeDialog {
                Get<BaseResult<String?>>("GetSMSCode") {
                    param("mobile", mobile)
                    param("simplecode", companyCode)
                }.await()
                toast("验证码发送成功")

                // Each tick shows the seconds left, and the label switches to a resend prompt when
                // the countdown ends.
                vb.tvSendCode.startCountDown(this@LoginAct, onTick = {
                    text = "${it}s后重新发送"
                }, onFinish = {
                    text = "重新发送验证码"
                })
            }.catchApi {
                toast(it.message)
            }
        }

        vb.btnLogin.doClick {
            // This check order differs from the send-code button: agreement, company code, mobile,
            // then code.
            if (!vb.ckbAgree.isChecked) {
                toast("请同意并勾选隐私政策和用户协议")
                return@doClick
            }
            val companyCode = vb.etCompanyCode.text.toString()
            if (companyCode.isBlank()) {
                toast("请输入企业代码")
                return@doClick
            }
            val mobile = vb.etMobile.text.toString()
            if (!PhoneValidator.isValid(mobile)) {
                toast("请输入正确手机号")
                return@doClick
            }
            val code = vb.etSignedCode.text.toString()
            if (code.isBlank()) {
                toast("请输入验证码")
                return@doClick
            }

            scopeDialog {
                val result = Post<BaseResult<User?>>("AppLogin") {
                    // The SMS code is MD5-hashed before it is encoded, so the JSON body carries
                    // only the digest together with the company code and mobile.
                    json(defaultJson.encodeToString(LoginRequest(companyCode, mobile, with(Md5Hasher) { code.md5() })))
                }.await()
                // A response without user data becomes an ApiException, so it reaches the same
                // toast in catchApi and nothing is stored.
                val user = result.data ?: throw ApiException("未获取到用户信息")
                Prefs.put("key_user", user)
                Prefs.put("key_token", user.token)
                Prefs.put("key_mobile", user.mobile)
                // The mobile number and company code saved here are what initAgreement prefills on
                // the next visit.
                Prefs.put("key_company_code", vb.etCompanyCode.text.toString())

                // A random sequence number is passed to JPush with an alias built from the user id
                // with its hyphens removed.
                val sequence = Random.nextInt()
                //极光推送设置别名
                JPushInterface.setAlias(this@LoginAct, sequence, user.userid.replace("-", ""))

                AnalyticsHelper.onLogin()
                // When no deep-link page is set, the screen just closes.
                if (deepLinkPage.isNotBlank()) {
                    WebViewNavigator.openWebView(this@LoginAct, "", deepLinkPage, null)
                }
                finish()
                toast("登录成功")
            }.catchApi {
                toast(it.message)
            }
        }
    }

    private fun initAgreement() {
        vb.etMobile.setText(Prefs.getString("key_mobile", ""))
        vb.etCompanyCode.setText(Prefs.getString("key_company_code", ""))
        // Builds 我已阅读并同意《隐私政策》和《用户协议》, where both titles are accent-coloured, non-underlined spans
        // that open the matching page in a web view.
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("我已阅读并同意《")
        spannableStringBuilder.appendClickable(
            "隐私政策",
            getColor(R.color.colorAccent),
            underline = false,
            onClick = {
                WebViewNavigator.openWebView(
                    this@LoginAct,
                    "隐私政策",
                    "https://appapi.example/privacy.html", null
                )
            }
        )
        spannableStringBuilder.append("》和《")
        spannableStringBuilder.appendClickable(
            "用户协议",
            getColor(R.color.colorAccent),
            underline = false,
            onClick = {
                WebViewNavigator.openWebView(
                    this@LoginAct,
                    "用户协议",
                    "https://appapi.example/license.html", null
                )
            }
        )
        spannableStringBuilder.append("》")
        vb.tvAgreeTip.text = spannableStringBuilder.let {
            SpannedString(it)
        }
        vb.tvAgreeTip.clearHighlightColor()
        // Without LinkMovementMethod the clickable spans would not receive taps.
        vb.tvAgreeTip.movementMethod = LinkMovementMethod.getInstance()

    }

    /**
     * 从新的 Intent 中更新登录成功后要跳转的页面
     */
    override fun onNewIntent(intent: Intent) {
        // A newer intent replaces the stored page, falling back to an empty string the same way
        // initData does.
        super.onNewIntent(intent)
        deepLinkPage =
            intent?.getBundleExtra("bundle_name")?.getString("key_deep_land_page")
                ?: ""
    }
}
