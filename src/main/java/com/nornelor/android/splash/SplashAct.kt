/*
 * Runs the app's launch screen: once the privacy prompt is accepted it fetches remote config, may
 * switch the network host and show an update popup, then resolves any deep link before routing to
 * login or the main screen. Control flows from showPrivacyPolicy to fetchConfig to
 * startInstallCheck, and ends in goToMainOrFinish or navigateNext. The KVStore flag
 * key_has_get_install_params picks between a first-run install-params lookup and handling the
 * launch intent's link. Every link handler turns the page parameter into a target URL the same way
 * before opening a WebView or passing it to login.
 */
package com.nornelor.android.splash

import android.content.Intent
import android.net.Uri
import com.nornelor.android.presentation.screen.LoginGuardKt.checkLogin
import base.BaseActivity
import cn.dordano.base.ext.activityStack
import cn.dordano.base.popup.showConfirm
import cn.dordano.update.view.UpdateAppPop
import com.amap.api.location.AMapLocationClient
import com.drake.net.Get
import com.drake.net.NetConfig
import com.drake.net.utils.scopeDialog
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import com.nornelor.android.R
import com.nornelor.android.common.net.ApiHost
import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.common.net.onError as onApiError
import com.nornelor.android.entity.AppConfig
import app.ui.popup.PrivacyPolicyPopup as PrivacyPolicyPop
import java.util.HashMap
import razerdp.basepopup.BasePopupWindow
import router.Router
import privacy.PrivacyCache
import app.core.util.MmkvStore as KVStore
import routing.WebViewNavigator

class SplashAct : BaseActivity() {

    override fun showPrivacyPolicy() {
        super.showPrivacyPolicy()
        // The lambda records agreement in KVStore, PrivacyCache and both AMap consent flags before
        // any config request, so the fetch below never starts until consent is stored.
        PrivacyPolicyPop.show(this) {
            KVStore.put("key_policy", false)
            PrivacyCache.INSTANCE.markAgreed()
            AMapLocationClient.updatePrivacyAgree(this, true)
            AMapLocationClient.updatePrivacyShow(this, true, true)
            fetchConfig()
        }
    }

    private fun fetchConfig() {
        // The request runs in a dialog-bound scope; a failure skips the rest of the block and goes
        // to onApiError below.
        scopeDialog {
            // Sends the installed versionName and osType 2; when the response has no data, config
            // handling is skipped and the flow goes straight to startInstallCheck.
            val appConfig = Get<BaseResult<AppConfig>>(ApiHost.apiUrl() + "AppConfig") {
                val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
                param("version", packageInfo.versionName)
                param("osType", 2)
            }.await().data ?: return@scopeDialog startInstallCheck()

            // Switch the API host when the server hands out a different one
            if (appConfig.domain.isNotBlank() && appConfig.domain != ApiHost.host()) {
                // A domain d becomes host d/AppAPI/; a blank domain or one equal to the current
                // host leaves NetConfig untouched.
                NetConfig.host = "${appConfig.domain}/AppAPI/"
            }

            // When an update is offered, navigation waits until the popup is dismissed; otherwise
            // it continues at once.
            if (appConfig.hasUpdate) {
                UpdateAppPop(this@SplashAct, appConfig)
                    .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() {
                            startInstallCheck()
                        }
                    })
                    .showPopupWindow()
            } else {
                startInstallCheck()
            }
        }.onApiError {
            // The dialog has only one button, which reruns fetchConfig, so the user can only retry
            // until a request succeeds.
            showConfirm(
                this,
                content = it.message,
                showCancel = false,
                rightStr = "重试"
            ) {
                fetchConfig()
            }
        }
    }

    /**
     * The stored flag is written only after a link callback routes the user, so until then every
     * launch asks for install params again.
     */
    private fun startInstallCheck() {
        if (!KVStore.getBoolean("key_has_get_install_params", false)) {
            MobclickLink.getInstallParams(this, true, object : UMLinkListener {
                // Example: page p?id=1 becomes p?id=1&token=T, where T is the stored key_token,
                // when ApiHost owns the decoded page; a page with no ? gets ?token=T instead, and
                // pages the host doesn't own pass through decoded with no token.
                override fun onInstall(params: HashMap<String, String>?, uri: Uri?) {
                    // A landing page on the API host gets the stored token appended as a query parameter
                    val deepLand = uri?.getQueryParameter("page")
                        ?.takeIf { !it.isNullOrBlank() }
                        ?.let { safePage ->
                            if (!ApiHost.owns(Uri.decode(safePage))) Uri.decode(safePage) else if (safePage.contains("?")) {
                                "${Uri.decode(safePage)}&token=${KVStore.getString("key_token")}"
                            } else {
                                "${Uri.decode(safePage)}?token=${KVStore.getString("key_token")}"
                            }
                        }

                    // A logged-out user goes to login carrying the target under
                    // key_deep_land_page; a logged-in user reaches main first, then the WebView
                    // opens on top.
                    if (!checkLogin(false)) {
                        Router.goto("/app/login/LoginAct") {
                            deepLand?.let {
                                putString(
                                    "key_deep_land_page",
                                    deepLand
                                )
                            }
                        }
                    } else {
                        goToMainOrFinish()
                        deepLand?.let { WebViewNavigator.openWebView(this@SplashAct, "", deepLand, null) }
                    }
                    // The flag is set after either route and the splash closes, so later launches
                    // take the intent branch.
                    KVStore.put("key_has_get_install_params", true)
                    finish()
                }

                override fun onLink(path: String?, params: HashMap<String, String>?) {

                }

                override fun onError(error: String?) {
                    // On failure the flag stays unset and navigation falls back to the plain login
                    // check.
                    navigateNext()
                }
            })
        } else {
            // Only a launch intent with a data URI is checked for a link; without one the flow
            // goes straight to navigateNext.
            intent?.data?.let { uri ->
                MobclickLink.handleUMLinkURI(this, uri, object : UMLinkListener {
                    override fun onInstall(params: HashMap<String, String>?, uri: Uri?) {

                    }

                    override fun onLink(path: String?, params: HashMap<String, String>?) {
                        val deepLand = params?.get("page")
                            ?.takeIf { !it.isNullOrBlank() }
                            ?.let { safePage ->
                                if (!ApiHost.owns(Uri.decode(safePage))) Uri.decode(safePage) else if (safePage.contains("?")) {
                                    "${Uri.decode(safePage)}&token=${KVStore.getString("key_token")}"
                                } else {
                                    "${Uri.decode(safePage)}?token=${KVStore.getString("key_token")}"
                                }
                            }
                        // The target URL is built the same way as in onInstall.
                        if (checkLogin(false)) {
                            goToMainOrFinish()
                            deepLand?.let { WebViewNavigator.openWebView(this@SplashAct, "", deepLand, null) }
                        } else {
                            Router.goto("/app/login/LoginAct") {
                                deepLand?.let {
                                    putString(
                                        "key_deep_land_page",
                                        deepLand
                                    )
                                }
                            }
                        }
                        KVStore.put("key_has_get_install_params", true)
                        finish()
                    }

                    override fun onError(error: String?) {
                        navigateNext()
                    }

                })
            } ?: navigateNext()
        }
    }

    private fun goToMainOrFinish() {
        // If other activities are still in activityStack, finishing alone returns to them; only a
        // lone splash resets the theme and opens main.
        if (activityStack.size > 1) {
            finish()
        } else {
            setTheme(R.style.Theme_MyAndroid)
            Router.goto("/app/main/MainAct")
        }
    }

    private fun navigateNext() {
        // Main is opened only when checkLogin(true) passes, but the splash finishes either way.
        if (checkLogin(true)) {
            goToMainOrFinish()
        }
        finish()
    }

    /**
     * Handles link intents delivered to a running splash; unlike the launch path, a logged-in user
     * gets only the WebView, without goToMainOrFinish, and an intent without data does nothing.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.data?.let { uri ->
            MobclickLink.handleUMLinkURI(this, uri, object : UMLinkListener {
                override fun onInstall(params: HashMap<String, String>?, uri: Uri?) {

                }

                override fun onLink(path: String?, params: HashMap<String, String>?) {
                    val deepLand = params?.get("page")
                        ?.takeIf { !it.isNullOrBlank() }
                        ?.let { safePage ->
                            if (!ApiHost.owns(Uri.decode(safePage))) Uri.decode(safePage) else if (safePage.contains("?")) {
                                "${Uri.decode(safePage)}&token=${KVStore.getString("key_token")}"
                            } else {
                                "${Uri.decode(safePage)}?token=${KVStore.getString("key_token")}"
                            }
                        }
                    if (checkLogin(false)) {
                        deepLand?.let { WebViewNavigator.openWebView(this@SplashAct, "", deepLand, null) }
                    } else {
                        Router.goto("/app/login/LoginAct") {
                            deepLand?.let {
                                putString(
                                    "key_deep_land_page",
                                    deepLand
                                )
                            }
                        }
                    }
                    KVStore.put("key_has_get_install_params", true)
                    finish()
                }

                override fun onError(error: String?) {
                    navigateNext()

                }

            })
        }
    }
}
