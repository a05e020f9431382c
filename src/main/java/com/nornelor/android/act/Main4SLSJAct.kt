/*
 * Hosts one WebView page and loads it with the stored token set as an access_token cookie. The
 * start address comes from the launching intent's bundle. Setup wires the WebView's chrome and
 * page callbacks to a progress bar, to file and photo pickers and to launching other apps. It also
 * exposes a JsBridge named "android" so that page script can route to native screens, log out,
 * close the page or set the app badge. Each of the two file-chooser paths keeps its pending
 * ValueCallback in a field until a picker answers, and back navigation walks the WebView's history
 * before it closes the activity.
 */
package com.nornelor.android.act

import auth.User
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.window.OnBackInvokedDispatcher
import androidutil.JsonConfig
import androidutil.showContent
import androidutil.showEmpty as showMessage
import androidutil.applyVerticalMargins
import androidutil.decode as decodeToEntryMap
import androidutil.getString as optString
import androidutil.setGone
import androidutil.setVisible
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import app.base.BaseBindingActivity
import bridge.JsBridge
import bridge.RouteRequest
import cn.dordano.base.ext.getActivityList
import cn.dordano.base.utils.DeviceUtils
import com.luck.picture.lib.entity.LocalMedia
import com.therouter.TheRouter
import com.nornelor.android.common.pictureselector.PictureHelper
import com.nornelor.android.common.popup.ChooseAlbumPop
import com.nornelor.android.databinding.ActWebviewBinding
import com.nornelor.android.utils.BadgeManager
import app.support.PermissionHelper
import jsonutil.getBoolean
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import log.Logger
import app.permission.Permission
import router.Router
import account.AuthManager
import login.LoginNavigator
import app.core.util.MmkvStore
import routing.WebViewNavigator

class Main4SLSJAct : BaseBindingActivity<ActWebviewBinding>() {

    /**
     * Fades the progress bar out once loading reaches 100. It is assigned in setupWebView, which
     * runs before onDestroy cancels it.
     */
    private lateinit var alphaAnimation: AlphaAnimation
    /**
     * Pending callback from onShowFileChooser, answered by the result of pickFileLauncher.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Pending callback from onShowPhotoPicker, answered by getPhoto or, with null, by
     * cancelPhotoPicker.
     */
    private var pickerCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered as a field initializer, before the activity starts, as the Activity Result API
     * requires. A cancelled pick gives a null uri, so the page receives null rather than an empty
     * array.
     */
    private val pickFileLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
            filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
        }

    /**
     * Set only on WebViews created for popup windows. Every navigation they attempt goes to
     * WebViewNavigator to open elsewhere, and returning true stops the popup itself from loading
     * anything.
     */
    private class ExternalLinkWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            WebViewNavigator.openWebView(view?.context, view?.title, request?.url?.toString(), null)
            return true
        }
    }

    /**
     * Back is registered through the platform dispatcher on Android 13 and above and through the
     * AndroidX dispatcher below that, and both paths end in goBackOrExit.
     */
    override fun initialize() {
        binding.headBanner.setGone()
        binding.webview.applyVerticalMargins()

        if (DeviceUtils.isAndroid13OrAbove()) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                goBackOrExit()
            }
        } else {
            onBackPressedDispatcher.addCallback(this@Main4SLSJAct) {
                goBackOrExit()
            }
        }

        // The bundle or its "web_url" entry may be absent; loadStartUrl then shows the empty
        // state.
        val bundle = intent.getBundleExtra("bundle_name")
        val url = bundle.optString("web_url")

        // Listeners and the JS interface are installed before the first load so that they see it.
        setupWebView()
        loadStartUrl(url)
    }

    private fun setupWebView() {
        // Goes from opaque to transparent over 500 ms. On end, the bar is reset to 0 and hidden,
        // so the next onPageStarted shows it from the start.
        alphaAnimation = AlphaAnimation(1f, 0f).apply {
            duration = 500
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) = Unit

                override fun onAnimationEnd(animation: Animation?) {
                    binding.progressBar.progress = 0
                    binding.progressBar.setGone()
                }

                override fun onAnimationRepeat(animation: Animation?) = Unit
            })
        }
        binding.webview.setChromeListeners(
            onShowFileChooser = { callback ->
                filePathCallback = callback
                pickFileLauncher.launch(arrayOf("*/*"))
            },
            onCreateWindow = { _, _, _, resultMsg ->
                val newWebView = WebView(this).apply {
                    // A fresh WebView is handed back through the WebViewTransport in resultMsg,
                    // and sendToTarget completes the window request. The popup's first URL then
                    // reaches ExternalLinkWebViewClient.
                    webViewClient = ExternalLinkWebViewClient()
                }
                (resultMsg.obj as WebView.WebViewTransport).webView = newWebView
                resultMsg.sendToTarget()
                return@setChromeListeners
            },
            onReceivedTitle = { title -> setPageTitle(title) },
            onProgressChanged = { progress ->
                binding.progressBar.setProgress(progress, true)
                if (progress == 100) {
                    // The fade starts only at 100, so the bar stays visible through intermediate
                    // progress values.
                    binding.progressBar.startAnimation(alphaAnimation)
                }
            },
            onShowPhotoPicker = { callback -> showImagePicker(callback) },
            onCloseWindow = { finish() },
        )
        binding.webview.setPageListeners(
            onPageStarted = { binding.progressBar.setVisible() },
            onPageFinished = { setPageTitle(binding.webview.title) },
            onInterceptUrl = { url ->
                try {
                    // Intercepted URLs go to whatever app handles ACTION_VIEW, in its own task. A
                    // failure, such as no handler, is only printed, and the lambda still returns
                    // true.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                true
            },
        )
        // The page drives these callbacks. A route request decodes to a RouteRequest; its params
        // are re-encoded as a JSON string and passed as "params" to Router.goto(path), and a parse
        // or routing exception is printed and the request dropped. A badge update applies only a
        // positive integer: "3" sets 3, while "0", "-1" or "abc" leave the badge unchanged.
        val jsBridge = JsBridge(
            onRouteRequest = { requestJson ->
                try {
                    val result = JsonConfig.json.decodeFromString<RouteRequest>(requestJson)
                    val params = result.params
                    val paramsJson = JsonConfig.json.encodeToString(params)
                    val path = result.path
                    Router.goto(path) {
                        putString("params", paramsJson)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            onLogout = {
                AuthManager.logout()
            },
            onFinishPage = { resultJson ->
                val resultMap = resultJson.decodeToEntryMap()
                val isRoot = resultMap.getBoolean("isRoot")
                if (isRoot) {
                    // With isRoot true, the user page always opens. Otherwise the page finishes
                    // when some listed activity's short class name contains "Main", and opens the
                    // user page when none does.
                    openUserWebPage()
                } else {
                    val hasMainActivity = getActivityList().any {
                        it.componentName.shortClassName.contains("Main")
                    }
                    if (hasMainActivity) finish() else openUserWebPage()
                }
            },
            onUpdateBadge = { badge ->
                badge.toIntOrNull()?.takeIf { it > 0 }?.let { count ->
                    BadgeManager.setBadgeNumber(this, count)
                }
            },
        )
        // Page script reaches the bridge object as window.android.
        binding.webview.addJavascriptInterface(jsBridge, "android")
    }

    /**
     * Steps back through WebView history first and closes the activity only when no history is
     * left.
     */
    private fun goBackOrExit() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            finish()
        }
    }

    private fun loadStartUrl(url: String?) {
        if (url.isNullOrBlank()) {
            binding.state.showMessage("暂无网页内容")
        } else {
            val targetUrl = when {
                url.startsWith("http") -> url
                else -> "http://$url"
            }
            loadUrlWithToken(targetUrl)
        }
    }

    private fun loadUrlWithToken(url: String) {
        // The cookie is set before loadUrl so that the first request can carry it. With no stored
        // token the page loads without one.
        val token = MmkvStore.getString("key_token")
        if (!token.isNullOrBlank()) {
            setCookies(url, "access_token=${token}")
        }
        binding.webview.loadUrl(url)
        // Switches the state view from any empty message to the web content.
        binding.state.showContent()
    }

    private fun setPageTitle(title: String?) {
        // Titles are received but not shown on this page.
        title?.isBlank()
    }

    private fun showImagePicker(callback: ValueCallback<Array<Uri>>?) {
        pickerCallback = callback

        // The popup reports the user's choice to requestPermission through the method reference it
        // is given.
        ChooseAlbumPop(this, this::requestPermission).showPopupWindow()
    }

    /**
     * Each choice first asks for its permission. A denial, or a null or other type, answers the
     * page with null through cancelPhotoPicker. The gallery is opened for a single item.
     */
    private fun requestPermission(type: ChooseAlbumPop.AlbumType?) {
        when (type) {
            ChooseAlbumPop.AlbumType.ALBUM ->
                PermissionHelper.request(
                    activity = this@Main4SLSJAct,
                    permissions = arrayOf(Permission.STORAGE),
                    denied = { cancelPhotoPicker() },
                    granted = {
                        PictureHelper.openGallery(
                            this@Main4SLSJAct,
                            1,
                            getPhoto = this::getPhoto,
                            cancel = this::cancelPhotoPicker,
                        )
                    },
                )

            ChooseAlbumPop.AlbumType.CAMERA ->
                PermissionHelper.request(
                    activity = this@Main4SLSJAct,
                    permissions = arrayOf(Permission.CAMERA),
                    denied = { cancelPhotoPicker() },
                    granted = {
                        PictureHelper.openCamera(
                            this@Main4SLSJAct,
                            getPhoto = this::getPhoto,
                            cancel = this::cancelPhotoPicker,
                        )
                    },
                )

            else -> {
                cancelPhotoPicker()
            }
        }
    }

    private fun getPhoto(result: List<LocalMedia>) {
        // A result that arrives with no pending callback is ignored.
        val callback = pickerCallback ?: return
        // Only the first item's path is used; a missing or blank path sends null to the page.
        val uri = result.firstOrNull()?.path?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) }
        callback.onReceiveValue(uri?.let { arrayOf(it) })
    }

    /**
     * Cookies are enabled, this one is stored for the url, and flush writes the store to disk. An
     * exception is logged, and the caller still loads the page.
     */
    private fun setCookies(url: String, cookie: String) {
        try {
            CookieManager.getInstance().run {
                setAcceptCookie(true)
                setCookie(url, cookie)
                flush()
            }
        } catch (e: Exception) {
            Logger.error("WebViewAct loadUrl", e)
        }
    }

    /**
     * The WebView is stopped and removed from its parent before destroy(). The cast expects a
     * ViewGroup parent to still exist at this point.
     */
    override fun onDestroy() {
        binding.webview.stopLoading()
        val parent = binding.webview.parent as ViewGroup
        parent.removeView(binding.webview)
        binding.webview.destroy()
        alphaAnimation.cancel()
        super.onDestroy()
    }

    /**
     * For the hardware back key with history, the cache mode is switched to LOAD_NO_CACHE before
     * going back, so the earlier page is fetched again rather than served from cache. The mode
     * then stays in effect for later loads.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webview.canGoBack()) {
            binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            binding.webview.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * With no stored user or a blank redirectUrl, the login flow is shown. Otherwise this activity
     * is relaunched with redirectUrl under "bundle_name"/"web_url", and NEW_TASK together with
     * CLEAR_TASK clears the activities already in the task.
     */
    private fun openUserWebPage() {
        val user = MmkvStore.getParcelable("key_user", User::class.java)
        if (user?.redirectUrl.isNullOrBlank()) {
            LoginNavigator.navigate()
        } else {
            val bundle = bundleOf("web_url" to user?.redirectUrl)
            TheRouter
                .build("/app/act/Main4SLSJAct")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBundle("bundle_name", bundle)
                .navigation()
        }
    }

    /**
     * Passing null reports to the page that no file was chosen.
     */
    private fun cancelPhotoPicker() {
        pickerCallback?.onReceiveValue(null)
    }
}
