/*
 * Shows a web page inside a WebView screen and connects the page's chrome, navigation and
 * JavaScript bridge callbacks to native features. initialize sets up back handling and reads the
 * title and URL from the "bundle_name" extras. It then runs initWebView before loadInitialUrl, so
 * every listener and the "android" bridge are in place before the first load. File and photo
 * requests from the page are held in fileCallback and photoCallback until the document picker, the
 * album popup, the gallery or the camera answers them. Location permission requests from the page
 * start an AMap client bound to the WebView, and onDestroy tears down the WebView, the fade
 * animation and that client.
 */
package com.nornelor.android.act

import android.content.Intent
import android.graphics.Color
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
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidutil.JsonConfig
import androidutil.getString as getStringValue
import androidutil.setGone as gone
import androidutil.applyTopMargin as marginTop
import androidutil.showContent
import androidutil.showEmpty as showMessage
import androidutil.setVisible as visible
import androidutil.setVisibleOrGone as visibleOrGone
import auth.User
import app.base.BaseBindingActivity
import cn.dordano.base.ext.getActivityList
import cn.dordano.base.utils.DeviceUtils
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.luck.picture.lib.entity.LocalMedia
import com.therouter.TheRouter
import com.nornelor.android.common.net.ApiHost
import com.nornelor.android.common.pictureselector.PictureHelper
import com.nornelor.android.common.popup.ChooseAlbumPop
import com.nornelor.android.databinding.ActWebviewBinding
import jsbridge.JsBridge
import jsbridge.JsRequest
import jsonutil.getBoolean
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import log.Logger
import login.LoginNavigator
import app.permission.Permission
import router.Router
import routing.WebViewNavigator
import app.core.util.MmkvStore
import app.support.PermissionHelper

class WebViewAct : BaseBindingActivity<ActWebviewBinding>() {
    /**
     * Title from the launch extras; it is shown until the page reports a non-blank title of its
     * own.
     */
    private var pageTitle: String? = null
    private lateinit var alphaAnimation: AlphaAnimation
    /**
     * Pending result for the page's generic file chooser; pickerLauncher answers it with the
     * picked URI, or with null when nothing was chosen.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Pending result for the page's photo picker; requestPermission answers it with null on
     * denial, cancel or an unknown choice, and getPhoto answers it otherwise.
     */
    private var photoCallback: ValueCallback<Array<Uri>>? = null
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null

    /**
     * OpenDocument yields one URI or null; the URI is wrapped in a one-element array to match the
     * WebView's Array<Uri> result, and null tells the WebView the pick was cancelled.
     */
    private val pickerLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        fileCallback?.onReceiveValue(if (uri == null) null else arrayOf(uri))
    }

    private fun cancelPhotoPicker() {
        photoCallback?.onReceiveValue(null)
    }

    /**
     * Only the first selected item is used, so [a, b] sends just Uri(a.path); an empty list or a
     * blank path sends null, which the WebView treats as a cancel.
     */
    private fun getPhoto(list: List<LocalMedia>) {
        val uris = list.firstOrNull()?.path?.takeIf { it.isNotBlank() }?.let { arrayOf(Uri.parse(it)) }
        photoCallback?.onReceiveValue(uris)
    }

    /**
     * Navigation after a web login: when the stored user has a non-blank redirectUrl, the main
     * route starts with NEW_TASK and CLEAR_TASK so earlier screens are dropped, and the URL is
     * passed as "web_url"; otherwise the login page opens.
     */
    private fun openMainPage() {
        val redirectUrl = MmkvStore.getParcelable("key_user", User::class.java)?.redirectUrl

        if (!redirectUrl.isNullOrBlank()) {
            TheRouter.build("/app/act/Main4SLSJAct")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .withBundle("bundle_name", bundleOf("web_url" to redirectUrl))
                .navigation()

            return
        }

        // 没有跳转地址时回到登录页
        LoginNavigator.navigate()
    }

    private fun initWebView() {
        // 设置标头
        binding.headBanner.title = pageTitle
        binding.headBanner.setBackgroundColor(Color.WHITE)

        // Fades the progress bar from opaque to transparent over 500 ms; onAnimationEnd resets
        // progress to 0 and hides the bar so the next onPageStarted starts from empty.
        alphaAnimation = AlphaAnimation(1f, 0f).apply {
            duration = 500

            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    binding.progressBar.progress = 0
                    binding.progressBar.gone()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }

        binding.webview.setChromeListeners(
            // 显示文件选择器
            onShowFileChooser = { value ->
                fileCallback = value
                pickerLauncher.launch(arrayOf("*/*"))
            },
            // 创建新窗口
            onCreateWindow = { _, _, _, message ->
                val childView = WebView(this@WebViewAct).apply {
                    // A child window never loads anything itself: its first navigation is reopened
                    // through WebViewNavigator with the child's title and the requested URL, and
                    // returning true stops the child from loading it.
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            WebViewNavigator.openWebView(view?.context, view?.title, request?.url?.toString(), null)
                            return true
                        }
                    }
                }

                (message.obj as WebView.WebViewTransport).webView = childView
                message.sendToTarget()
            },
            // 权限申请
            onPermissionRequest = { _, _ ->
                requestLocationPermission()
            },
            // 标头显示
            onReceivedTitle = { title ->
                updateTitle(title)
            },
            // 进度条加载
            onProgressChanged = { progress ->
                binding.progressBar.setProgress(progress, true)

                if (progress == 100) {
                    // Loading is complete only at 100, so the fade starts only then and the bar
                    // stays visible until the animation ends.
                    binding.progressBar.startAnimation(alphaAnimation)
                }
            },
            // 显示相册文件选择器
            onShowPhotoPicker = { value ->
                photoCallback = value
                ChooseAlbumPop(this@WebViewAct) {
                    // The popup hands back the chosen AlbumType, possibly null, and
                    // requestPermission turns it into a permission request or a cancel.
                    requestPermission(it)
                }.showPopupWindow()
            }
        ) {
            // 关闭窗口时退出页面
            finish()
        }

        binding.webview.setPageListeners(
            // 开始加载的时候显示进度条,并设置关闭按钮
            onPageStarted = {
                binding.headBanner.setCloseVisible(binding.webview.canGoBack()) {
                    finish()
                }

                binding.progressBar.visible()
            },
            // 加载完成后显示标头
            onPageFinished = {
                updateTitle(binding.webview.title)
            },
            // 拦截链接并交由外部应用打开
            onInterceptUrl = { url ->
                try {
                    // Every intercepted URL goes to an external app through ACTION_VIEW with
                    // NEW_TASK. Failures such as no app handling the scheme are printed and
                    // swallowed, and the lambda returns true either way.
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                true
            }
        )

        val jsBridge = JsBridge(
            // 跳转到指定的页面
            onRouteTo = { json ->
                try {
                    // The page sends a JsRequest as JSON; its payload is encoded back into a JSON
                    // string and passed as "params" to the route named by action. Malformed input
                    // is printed and ignored.
                    val request = JsonConfig.json.decodeFromString<JsRequest>(json)
                    val params = JsonConfig.json.encodeToString(request.payload)
                    Router.goto(request.action) {
                        putString("params", params)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            onFinishBlankPage = {
                finish()
            },
            onLoginSuccess = {
                val isRoot = JsonConfig.parse(it).getBoolean("isRoot")

                if (isRoot) {
                    // A root login always resets to the main route, whatever screens are open.
                    openMainPage()
                    return@JsBridge
                }

                val find = getActivityList().find { activity -> activity.componentName.shortClassName.contains("Main") }
                if (find == null) {
                    // When no running activity's short class name contains "Main", there is
                    // nothing suitable to return to, so the main route is opened; otherwise this
                    // screen only finishes.
                    openMainPage()
                    return@JsBridge
                }

                finish()
            }
        )

        // Page scripts reach the bridge under the name "android"; it is added before
        // loadInitialUrl runs, so the first page can already call it.
        binding.webview.addJavascriptInterface(jsBridge, "android")
    }

    /**
     * Back first steps through WebView history; the base behaviour runs only when there is nothing
     * left to go back to.
     */
    override fun backPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
            return
        }
        super.backPressed()
    }

    override fun initialize() {
        when {
            // Android 13 and above use OnBackInvokedDispatcher and older versions use the AndroidX
            // dispatcher; both routes end in backPressed.
            DeviceUtils.isAndroid13OrAbove() -> {
                onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) {
                    backPressed()
                }
            }

            else -> {
                onBackPressedDispatcher.addCallback(this@WebViewAct) {
                    backPressed()
                }
            }
        }

        val bundleExtra = intent.getBundleExtra("bundle_name")
        val user = MmkvStore.getParcelable("key_user", User::class.java)

        // 设置标题栏
        binding.headBanner.visibleOrGone(user?.redirectUrl.isNullOrBlank())
        // The header shows only when the stored user has no redirectUrl, and the top margin is
        // applied only in that case.
        if (user?.redirectUrl.isNullOrBlank()) {
            binding.headBanner.marginTop()
        }

        setPageTitle(bundleExtra.getStringValue("web_title"))

        // The URL is read here but loaded only after initWebView has attached the listeners.
        val url = bundleExtra.getStringValue("web_url")
        initWebView()
        loadInitialUrl(url)
    }

    // 加载初始网页
    private fun loadInitialUrl(url: String?) {
        if (!url.isNullOrBlank()) {
            val formattedUrl = if (!url.startsWith("http")) "http://$url" else url
            loadUrlWithToken(formattedUrl)
        } else {
            // A missing or blank URL shows the empty-state message and loads nothing.
            binding.state.showMessage("暂无网页内容") // 网页地址为空
        }
    }

    // 加载网页并注入 token
    private fun loadUrlWithToken(url: String) {
        // The token becomes an access_token cookie only when it is non-blank and ApiHost.owns the
        // URL. It is set before loadUrl so that the first request can carry it.
        val token = MmkvStore.getString("key_token").takeIf { it.isNotBlank() }

        token?.takeIf { ApiHost.owns(url) }?.let {
            syncCookie(url, "access_token=$it")
        }

        binding.webview.loadUrl(url) // 加载网页

        // 状态管理显示内容
        binding.state.showContent()
    }

    // 更新网页标头
    private fun updateTitle(title: String?) {
        // Null or blank titles are ignored, so the previous title stays.
        title?.takeIf { it.isNotBlank() }?.let { binding.headBanner.title = it }
    }

    // 申请权限
    private fun requestPermission(type: ChooseAlbumPop.AlbumType?) {
        // ALBUM asks for storage before opening the gallery, and CAMERA asks for the camera before
        // opening it. A denial, a cancel or a null type each send null to photoCallback.
        when (type) {
            ChooseAlbumPop.AlbumType.ALBUM -> PermissionHelper.request(this@WebViewAct, arrayOf(Permission.STORAGE),
                {
                    cancelPhotoPicker()
                }, {
                    PictureHelper.openGallery(this@WebViewAct, 1, cancel = {
                        cancelPhotoPicker()
                    }, getPhoto = {
                        getPhoto(it)
                    })
                })

            ChooseAlbumPop.AlbumType.CAMERA -> PermissionHelper.request(this@WebViewAct, arrayOf(Permission.CAMERA),
                {
                    cancelPhotoPicker()
                }, {
                    PictureHelper.openCamera(this@WebViewAct, cancel = {
                        cancelPhotoPicker()
                    }, getPhoto = {
                        getPhoto(it)
                    })
                })

            else -> cancelPhotoPicker()
        }
    }

    // 开启定位
    fun startLocation() {
        // The client and the option are created once and reused on later calls, but the option and
        // the listener are applied again on every call.
        if (locationClient == null) {
            locationClient = AMapLocationClient(application)
        }

        if (locationOption == null) {
            locationOption = AMapLocationClientOption().apply {
                // The SignIn purpose is used with high-accuracy mode.
                locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            }
        }

        locationClient?.setLocationOption(locationOption)

        // 设置定位监听
        locationClient?.setLocationListener {
            // Location results are only logged; nothing is sent back to the page here.
            Logger.log(it.toString())
        }

        // Binds the client to the WebView through AMap's assistant location, so the page can use
        // native positioning.
        locationClient?.startAssistantLocation(binding.webview)
    }

    // 申请定位权限
    fun requestLocationPermission() {
        // Both location permissions are requested together; a denial closes the whole screen, and
        // a grant starts location.
        PermissionHelper.request(this@WebViewAct, arrayOf(Permission.LOCATION, Permission.FINE_LOCATION),
            {
                finish()
            }, {
                startLocation()
            })
    }

    // 设置网页标题
    fun setPageTitle(title: String?) {
        pageTitle = title
        binding.headBanner.title = pageTitle
    }

    // 同步Cookie头
    private fun syncCookie(url: String, cookie: String) {
        // Cookies are enabled before the value is set, and flush writes the cookie store to
        // persistent storage; any exception is logged, and the page still loads without the
        // cookie.
        try {
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                setCookie(url, cookie)
                flush()
            }
        } catch (e: Exception) {
            Logger.error("WebViewAct loadUrl", e)
        }
    }

    /**
     * Teardown order matters: loading stops first, then the WebView is detached from its parent,
     * and only then destroyed.
     */
    override fun onDestroy() {
        binding.webview.stopLoading()

        val parent = binding.webview.parent as ViewGroup
        parent.removeView(binding.webview)

        binding.webview.destroy()

        alphaAnimation.cancel()
        locationClient?.onDestroy()
        super.onDestroy()
    }

    /**
     * For the hardware back key with history available, the cache mode is switched to
     * LOAD_NO_CACHE before goBack; the setting stays in force for later loads in this WebView.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.webview.canGoBack()) {
            binding.webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            binding.webview.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
