/*
 * Decides whether to show a consent popup for the privacy policy and user agreement, and calls
 * agree once the user accepts or when no popup is needed. show() opens the popup while key_policy
 * is true, when the given yyyyMMdd version is later than the stored key_policy_ver date, or when
 * reading or parsing those values throws. Accepting stores today's date as key_policy_ver, calls
 * agree, then dismisses. Rejecting ends the process.
 */
package app.ui.popup

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import com.nornelor.android.R
import app.di.LayoutRes
import androidutil.disableHighlight
import androidutil.setThrottledClickListener as doClick
import androidutil.formatDate
import androidutil.parseDate
import androidutil.appendClickableSpan as setClickSpan
import app.core.util.MmkvStore
import routing.WebViewNavigator.openWebView
import com.nornelor.android.databinding.PopPrivacyPolicyBinding
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.system.exitProcess
import razerdp.basepopup.BasePopupWindow

/**
 * 隐私政策弹窗
 */
class PrivacyPolicyPopup(context: Context, agree: () -> Unit) : BasePopupWindow(context) {

    companion object {

        /**
         * key_policy 为 true、协议版本更新或解析出错时显示弹窗，否则直接回调 agree。
         */
        fun show(
            context: Context,
            version: String? = null,
            agree: () -> Unit = {}
        ) {
            // Defaults to true, so with nothing stored the popup shows and the version comparison
            // is skipped.
            val consentPending = MmkvStore.getBoolean("key_policy", true)
            if (consentPending) {
                PrivacyPolicyPopup(context, agree).apply {
                    showPopupWindow()
                }
                return
            }
            // A null or blank version skips the date comparison and goes straight to agree.
            val newVersion = version?.takeIf { it.isNotBlank() }
            if (newVersion != null) {
                try {
                    val savedVersion = MmkvStore.getString("key_policy_ver")
                    // A blank stored version leaves savedDate null, so the !! below throws and the
                    // catch shows the popup.
                    val savedDate = savedVersion.takeIf { it.isNotBlank() }
                        ?.let { DateTimeFormatter.ofPattern("yyyyMMdd").parseDate(it) }
                    val newDate = DateTimeFormatter.ofPattern("yyyyMMdd").parseDate(newVersion)
                    // Only a strictly later date shows the popup; an equal or earlier date falls
                    // through to agree.
                    if (newDate.isAfter(savedDate!!)) {
                        PrivacyPolicyPopup(context, agree).apply {
                            showPopupWindow()
                        }
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    PrivacyPolicyPopup(context, agree).apply {
                        showPopupWindow()
                    } // 出错时安全起见显示
                    return
                }
            }
            agree.invoke()
        }
        private fun openPrivacyPolicy(view: View) {
            openWebView(view.context, "隐私政策", "https://app.example/privacy.html", null)
        }

        private fun openUserAgreement(view: View) {
            openWebView(view.context, "用户协议", "https://app.example/license.html", null)
        }

    }


    init {

        setContentView(LayoutRes.pop_privacy_policy)

        setPopupGravity(Gravity.CENTER)

        // 设置动画
        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.popup_show))
        setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.popup_dismiss))

        // With outside taps and back presses disabled, the user can leave only through the two
        // buttons.
        setOutSideDismiss(false)
        setBackPressEnable(false)

        val binding = PopPrivacyPolicyBinding.bind(contentView)

        binding.btnReject.doClick {
            exitProcess(0) // 终止程序
        }

        binding.btnOk.doClick {
            // Uses the same yyyyMMdd pattern that show() parses, so later checks compare new
            // versions against the acceptance date.
            MmkvStore.put("key_policy_ver", LocalDate.now().formatDate("yyyyMMdd"))
            agree.invoke()
            // agree runs before dismiss(), so it runs even if that call throws.
            dismiss()
        }

        //设置富文本
        binding.tvDesc.apply {
            text = buildSpannedString {
                append("　　感谢您使用云帆！我们非常重视保护您的隐私及个人信息，依据最新的监管政策要求，更新了《隐私政策》，特向您推送本提示。\n　　请您在使用（或继续使用）我们的产品或服务前仔细阅读本《")
                // Each clickable span passes the clicked view's context to openWebView for its
                // document.
                setClickSpan("隐私政策", ContextCompat.getColor(context, R.color.link), false) {
                    openPrivacyPolicy(it)
                }
                append("》及《")
                setClickSpan("用户协议", ContextCompat.getColor(context, R.color.link), false) {
                    openUserAgreement(it)
                }
                append("》。\n您点击“同意并继续使用”，即表示您已经阅读并同意上述条款。云帆将竭力保障您的合法权益与信息安全，并继续为您提供优质服务。")
            }

            disableHighlight()
            // LinkMovementMethod lets the clickable spans receive taps; without it the links do
            // not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
