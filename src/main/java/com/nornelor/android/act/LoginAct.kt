/*
 * Implements a login screen where the user enters a company code, a mobile number and an SMS
 * verification code. setupViews fills the two text fields from the key-value store and builds the
 * agreement text with two clickable links. Sending a code and logging in run as network calls
 * inside a dialog scope. On a successful login, the user, token, mobile and company code are
 * written back under the same keys that setupViews reads, so the next launch starts with those
 * fields already filled in. Login then sets a push alias and either opens the main screen or logs
 * out.
 */
package com.nornelor.android.act

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import routing.WebViewNavigator
import com.nornelor.android.R
import app.base.BaseBindingActivity
import com.drake.net.utils.scopeDialog
import androidutil.json
import androidutil.PhoneValidator
import androidutil.ToastUtils
import androidutil.appendClickableSpan as appendClickable
import cn.dordano.base.ext.clearHighlightColor as clearHighlight
import androidutil.setThrottledClickListener as doClick
import cn.dordano.base.ext.startCountDown as startCountdown
import exception.ApiException as AppException
import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.common.net.onError as failed
import account.AuthManager
import app.core.util.Md5Hasher
import app.core.util.MmkvStore as KeyValueStore
import cn.jpush.android.api.JPushInterface
import com.drake.net.Get
import com.drake.net.Post
import com.therouter.TheRouter
import com.nornelor.android.databinding.ActLoginBinding
import app.entity.LoginDto as LoginBody
import auth.User
import kotlin.random.Random

class LoginAct : BaseBindingActivity<ActLoginBinding>() {
    companion object {}

    override fun initialize() {
        super.initialize()
        setupViews()
    }

    fun setupViews() {
        with(binding) {
            // These keys are written only after a successful login in onLoginClick.
            etMobile.setText(KeyValueStore.getString("key_mobile"))
            etCompanyCode.setText(KeyValueStore.getString("key_company_code"))

            tvAgreeTip.apply {
                val builder = SpannableStringBuilder()
                builder.append("我已阅读并同意《")
                builder.appendClickable("隐私政策", getColor(R.color.primary), false) { onPrivacyClick(it) }
                builder.append("》和《")
                builder.appendClickable("用户协议", getColor(R.color.primary), false) { onLicenseClick(it) }
                builder.append("》")
                text = SpannedString(builder)
                clearHighlight()
                // ClickableSpan taps only reach their handlers when the TextView has a
                // LinkMovementMethod; without it, both links would render but do nothing.
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun onClick() {
        binding.run {
            // Both buttons use the throttled click listener, so rapid repeated taps do not start
            // duplicate requests.
            tvSendCode.doClick { onSendCodeClick(tvSendCode) }
            btnLogin.doClick { onLoginClick(btnLogin) }
        }
    }

    private fun onSendCodeClick(view: AppCompatTextView) {
        // Checks run in order (agreement, mobile, company code), and the first failure shows a
        // toast and returns before any request is made.
        if (!binding.ckbAgree.isChecked) {
            ToastUtils.show("请同意并勾选隐私政策和用户协议")
            return
        }
        val mobile = binding.etMobile.text.toString()
        if (!PhoneValidator.isValid(mobile)) {
            ToastUtils.show("请输入正确手机号")
            return
        }
        val companyCode = binding.etCompanyCode.text.toString()
        if (companyCode.isBlank()) {
            ToastUtils.show("请输入企业代码")
            return
        }

        // await() throws when the request fails, so the success toast and the countdown run only
        // after the server accepts the request; the error is handled by showError through failed.
        scopeDialog {
            Get<BaseResult<String?>>("GetSMSCode") {
                param("mobile", mobile)
                param("simplecode", companyCode)
            }.await()
            ToastUtils.show("验证码发送成功")
            binding.tvSendCode.startCountdown(
                this@LoginAct,
                onTick = { second -> showCountdown(this, second) },
                onFinish = ::showResendText
            )
        }.failed { showError(it) }
    }

    private fun onLicenseClick(view: View) {
        WebViewNavigator.openWebView(this, "用户协议", "https://appapi.example/license.html", null)
    }

    private fun onPrivacyClick(view: View) {
        WebViewNavigator.openWebView(this, "隐私政策", "https://appapi.example/privacy.html", null)
    }

    private fun onLoginClick(view: AppCompatButton) {
        if (!binding.ckbAgree.isChecked) {
            ToastUtils.show("请同意并勾选隐私政策和用户协议")
            return
        }
        // The company code is checked before the mobile number here, which is the reverse of the
        // order in onSendCodeClick.
        val companyCode = binding.etCompanyCode.text.toString()
        if (companyCode.isBlank()) {
            ToastUtils.show("请输入企业代码")
            return
        }
        val mobile = binding.etMobile.text.toString()
        if (!PhoneValidator.isValid(mobile)) {
            ToastUtils.show("请输入正确手机号")
            return
        }
        val code = binding.etSignedCode.text.toString()
        if (code.isBlank()) {
            ToastUtils.show("请输入验证码")
            return
        }

        scopeDialog {
            val user = Post<BaseResult<User?>>("AppLogin") {
                // Only the code is hashed (MD5); company code and mobile are sent as typed.
                val body = LoginBody(companyCode, mobile, with(Md5Hasher) { code.md5() })
                json(json.encodeToString(LoginBody.serializer(), body))
            }.await().data ?: throw AppException("未获取到用户信息")
            KeyValueStore.put("key_user", user)
            KeyValueStore.put("key_token", user.token)
            KeyValueStore.put("key_mobile", user.mobile)
            // The company code is read again from the field, not from the companyCode value
            // checked above.
            KeyValueStore.put("key_company_code", binding.etCompanyCode.text.toString())
            // 设置别名
            JPushInterface.setAlias(
                this@LoginAct,
                Random.nextInt(),
                user.userid.replace("-", "")
            )
            // A user with a blank redirectUrl has no page for the main screen, so the session is logged
            // out instead of navigating.
            if (user.redirectUrl.isBlank()) {
                AuthManager.logout()
            } else {
                TheRouter.build("/app/act/Main4SLSJAct")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .withBundle(
                        "bundle_name", bundleOf(
                            "web_url" to user.redirectUrl,
                        )
                    ).navigation()
            }
            // This runs in both branches, so the screen closes even when the user is logged out
            // because of a blank redirectUrl.
            finish()
            ToastUtils.show("登录成功")
        }.failed { showLoginError(it) }
    }

    private fun showError(it: AppException) {
        ToastUtils.show(it.message)
    }

    private fun showLoginError(it: AppException) {
        ToastUtils.show(it.message)
    }

    private fun showCountdown(tvSendCode: TextView, second: Int) {
        tvSendCode.text = "${second}s后重新发送"
    }

    private fun showResendText(tvSendCode: TextView) {
        tvSendCode.text = "重新发送验证码"
    }
}
