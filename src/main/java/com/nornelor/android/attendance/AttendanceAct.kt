/*
 * Hosts a web page whose URL and title come from the launching intent's bundle, and connects the
 * page to native file picking, camera capture, location, new windows, downloads and external
 * links. initialize registers back handling, then setupWebView configures the WebView and its
 * listeners before the URL is loaded. Chooser callbacks from the page are held in fields until the
 * document picker or camera returns, and each is answered with a one-element Uri array or null.
 * Location permission is requested during setup: a denial closes the screen, a grant starts the
 * location client bound to the WebView.
 */
package com.nornelor.android.attendance

import base.BaseBindingActivity
import app.permission.Permission as PermissionType
import androidutil.setGone as hide
import androidutil.getString as readString
import androidutil.setVisible as show
import log.Logger
import routing.WebViewNavigator.openWebView as openWebPage
import app.support.PermissionHelper
import theme.R

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.window.OnBackInvokedDispatcher

import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.gyf.immersionbar.ktx.immersionBar
import com.luck.picture.lib.entity.LocalMedia
import com.nornelor.android.common.pictureselector.PictureHelper
import com.nornelor.android.databinding.ActAttendanceBinding

class AttendanceAct: BaseBindingActivity<ActAttendanceBinding>() {

    private var pageTitle: String? = null
    private lateinit var alphaAnimation: AlphaAnimation
    /**
     * Set when the page opens a file chooser; onFileChosen answers it with the picked document or
     * null.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set when the page asks for a photo; answered with the captured image, or with null when
     * camera permission is denied or capture is cancelled.
     */
    private var photoCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Created on the first startLocation call and reused afterwards; onDestroy releases it.
     */
    private var locationClient: AMapLocationClient? = null
    private var locationOption: AMapLocationClientOption? = null
    private val pickFileLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) {
        onFileChosen(it)
    }

    override fun initialize() {
        // On API 33 and above, back goes through OnBackInvokedDispatcher, and older versions use
        // the AndroidX dispatcher. Either way, back steps through the WebView's history before
        // finishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT) { goBackOrFinish() }
        } else {
            onBackPressedDispatcher.addCallback(this) { goBackOrFinish() }
        }
        // readIntentUrl also sets the banner title. The WebView is configured before loadUrl so
        // its settings and listeners already apply to the first page.
        val url = readIntentUrl()
        setupWebView()
        loadUrl(url)
        // Gives white system bars with dark status icons, and fitsSystemWindows keeps the content
        // clear of the status bar.
        immersionBar {
            transparentStatusBar()
            statusBarColor(R.color.white)
            navigationBarColor(R.color.white)
            statusBarDarkFont(true)
            fitsSystemWindows(true)
        }
    }

    override fun onDestroy() {
        // The WebView is stopped and detached from its parent before destroy(), so it is out of
        // the view tree when torn down.
        binding().webview.stopLoading()
        val parent = binding().webview.parent as ViewGroup
        parent.removeView(binding().webview)
        binding().webview.destroy()
        alphaAnimation.cancel()
        locationClient?.onDestroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // With history, the previous page is refetched without the cache and the key is consumed.
        // Otherwise the key falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding().webview.canGoBack()) {
            binding().webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            binding().webview.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun setPageTitle(value: String?) {
        pageTitle = value
        binding().headBanner.title = value
    }

    fun readIntentUrl(): String? {
        val bundle = intent.getBundleExtra("bundle_name")
        // Both values sit inside a nested bundle under bundle_name rather than as direct extras.
        setPageTitle(bundle.readString("web_title"))
        return bundle.readString("web_url")
    }

    private fun loadUrl(url: String?) {
        binding().webview.loadUrl(url)
    }

    /**
     * Null or blank titles are ignored, so the banner keeps the intent's title or the last
     * non-blank page title.
     */
    private fun applyBannerTitle(title: String?) {
        if (!title.isNullOrBlank()) {
            binding().headBanner.title = title
        }
    }

    private fun goBackOrFinish() {
        if (binding().webview.canGoBack()) {
            binding().webview.goBack()
        } else {
            finish()
        }
    }

    private fun cancelPhotoPicker() {
        // A null value reports to the page that no photo was taken.
        photoCallback?.onReceiveValue(null)
    }

    private fun onFileChosen(uri: Uri?) {
        // A picked document becomes a one-element array; a cancelled pick passes null instead of
        // an empty array.
        fileChooserCallback?.onReceiveValue(uri?.let { arrayOf(it) })
    }

    private fun startLocation() {
        if (locationClient == null) {
            locationClient = AMapLocationClient(this.applicationContext)
        }
        if (locationOption == null) {
            locationOption = AMapLocationClientOption().apply {
                // Uses high-accuracy mode; each fix is only logged by onLocationChanged.
                locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            }
        }
        // The option and listener are reapplied on every call, even when the client already
        // exists.
        locationClient?.setLocationOption(locationOption)
        locationClient?.setLocationListener { onLocationChanged(it) }
        // Hands the WebView to the client's assistant-location mode so location for the page comes
        // from the native client.
        locationClient?.startAssistantLocation(binding().webview)
    }

    private fun onLocationChanged(location: AMapLocation) {
        Logger.debug(location.toString())
    }

    private fun requestLocationPermission() {
        PermissionHelper.request(
            activity = this,
            permissions = arrayOf(PermissionType.LOCATION, PermissionType.FINE_LOCATION),
            denied = { finish() },
            granted = { startLocation() },
        )
    }

    private fun getPhoto(list: List<LocalMedia?>) {
        // Only the first item is used. For example, a list whose first path is /x.jpg yields
        // arrayOf(Uri.parse("/x.jpg")), while an empty list or a null or blank first path yields
        // null.
        photoCallback?.onReceiveValue(
            if (list.isNotEmpty() && !list[0]?.path.isNullOrBlank()) arrayOf(Uri.parse(list[0]?.path))
            else null
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    private inner class ExternalWebViewClient : WebViewClient() {
        /**
         * Attached only to windows the page opens. Every navigation is passed to openWebPage with
         * the new view's title, and returning true keeps the popup WebView from loading it itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            openWebPage(
                this@AttendanceAct,
                view?.title,
                request?.url?.toString(), null
            )
            return true
        }
    }

    @SuppressLint("JavascriptInterface")
    private fun setupWebView() {
        // Fades the progress bar out over 500 ms once loading reaches 100. At the end the bar is
        // reset to 0 and hidden, and fillAfter false restores full opacity for the next load.
        alphaAnimation = AlphaAnimation(1f, 0f).apply {
            duration = 500
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding().progressBar.progress = 0
                    binding().progressBar.hide()
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        alphaAnimation.fillAfter = false
        // Requested before the URL loads, but the result arrives asynchronously, so the page may
        // already be loading when it comes back.
        requestLocationPermission()

        val web = binding().webview
        web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        val webSettings = web.settings
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        // With multiple windows and automatic window opening enabled, the page's window.open and
        // new-target links reach onCreateWindow below.
        webSettings.setSupportMultipleWindows(true)
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.domStorageEnabled = true

        // Geolocation prompts from any origin are granted through onPermissionRequest for the
        // session only, without being retained.
        webSettings.setGeolocationEnabled(true)
        webSettings.setGeolocationDatabasePath(this.applicationContext.getDir("database", MODE_PRIVATE).path)
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND

        webSettings.defaultFontSize = 16
        // These later assignments override the zoom-on values set above, so zoom ends up disabled.
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.databaseEnabled = true

        // 设置文件选择、新窗口、定位权限、标题、进度与拍照上传回调
        web.setChromeListeners(
            onShowFileChooser = { callback ->
                fileChooserCallback = callback
                pickFileLauncher.launch(arrayOf("*/*"))
            },
            onCreateWindow = { _, _, _, resultMsg ->
                val newWebView = WebView(this).apply {
                    // Each window the page opens gets a fresh WebView. Sending it back through the
                    // transport message completes the window request, and ExternalWebViewClient
                    // forwards the window's navigations.
                    webViewClient = ExternalWebViewClient()
                }
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = newWebView
                resultMsg.sendToTarget()
            },
            onPermissionRequest = { origin, callback ->
                callback?.invoke(origin, true, false)
            },
            onReceivedTitle = {
                applyBannerTitle(it)
            },
            onProgressChanged = { progress ->
                binding().progressBar.setProgress(progress, true)
                if (progress == 100) {
                    // The fade's end listener hides the bar, and onPageStarted shows it again for
                    // the next load.
                    binding().progressBar.startAnimation(alphaAnimation)
                }
            },
            onShowPhotoPicker = { callback ->
                photoCallback = callback
                PermissionHelper.request(
                    activity = this,
                    permissions = arrayOf(PermissionType.CAMERA),
                    denied = { cancelPhotoPicker() },
                    granted = {
                        PictureHelper.openCamera(
                            this,
                            cancel = { cancelPhotoPicker() },
                            getPhoto = { getPhoto(it) },
                        )
                    },
                )
            }
        )

        // 设置页面加载与 URL 拦截回调
        web.setPageListeners(
            onPageStarted = {
                binding().headBanner.setCloseVisible(web.canGoBack()) {
                    // The close button appears only when the WebView has history, and it finishes
                    // the activity at once rather than stepping back.
                    finish()
                }
                binding().progressBar.show()
            },
            onPageFinished = {
                applyBannerTitle(web.title)
            },
            onInterceptUrl = { url ->
                try {
                    // Intercepted URLs go to whatever app handles ACTION_VIEW in its own task. Any
                    // failure, such as no handler, is only printed, and the lambda still returns
                    // true.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                true
            }
        )
        // Downloads are not fetched in-app; the URL goes to an external viewer, and only
        // ActivityNotFoundException is caught.
        web.setDownloadListener { url, _, _, _, contentLength ->
            Logger.info("文件大小=$contentLength")
            try {
                val uri = Uri.parse(url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
        web.setOnLongClickListener {
            if (web.hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE) {
                web.hitTestResult.extra
            }
            // Returning false leaves the long press to the WebView's default handling.
            false
        }
        // This static switch turns on remote debugging for every WebView in the process, not just
        // this one.
        WebView.setWebContentsDebuggingEnabled(true)
    }
}
