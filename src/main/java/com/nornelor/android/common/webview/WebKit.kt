/*
 * Preconfigures a WebView for general web content: both constructors run initialize, which applies
 * the web settings, installs default clients and attaches download, long-press and touch handlers.
 * Listeners are wired by building a fresh KitWebViewClient or KitWebChromeClient and handing each
 * callback to it. configureSettings installs both clients with no callbacks, so a caller adds its
 * own by calling setPageListeners or setChromeListeners after construction. Each such call
 * replaces the whole client, so callbacks from an earlier call are dropped.
 */
package com.nornelor.android.common.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.net.Uri
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import log.Logger
import webclient.KitWebChromeClient
import webclient.KitWebViewClient

class WebKit : WebView {

    /**
     * Holds the constructor's context. It is assigned before initialize runs because
     * configureSettings reads it for the geolocation path and the debuggable flag, and
     * handleDownload uses it to start activities.
     */
    private var context: Context

    constructor(context: Context) : super(context) {
        this.context = context
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.context = context
        initialize()
    }

    /**
     * Any callback left null is passed on to the new client as null.
     */
    fun setPageListeners(
        onPageStarted: (() -> Unit)? = null,
        onPageFinished: (() -> Unit)? = null,
        onInterceptUrl: ((url: String?) -> Boolean)? = null,
    ) {
        val  client=KitWebViewClient()
        client.setOnPageStart(onPageStarted)
        client.setOnPageFinish(onPageFinished)
        client.setShouldOverrideUrl(onInterceptUrl)
        webViewClient=client
    }

    fun setChromeListeners(
        onShowFileChooser: ((callback: ValueCallback<Array<Uri>>?) -> Unit)? = null,
        onCreateWindow: ((view: WebView, dialog: Boolean, userGesture: Boolean, resultMsg: Message) -> Unit)? = null,
        onPermissionRequest: ((origin: String?, callback: GeolocationPermissions.Callback?) -> Unit)? = null,
        onReceivedTitle: ((title: String?) -> Unit)? = null,
        onProgressChanged: ((progress: Int) -> Unit)? = null,
        onShowPhotoPicker: ((callback: ValueCallback<Array<Uri>>?) -> Unit)? = null,
        onCloseWindow: (() -> Unit)? = null,
    ) {
        val client=KitWebChromeClient()
        client.setOnCreateWindow(onCreateWindow)
        client.setFilePicker(onShowFileChooser)
        client.setRequestLocationPermission(onPermissionRequest)
        client.setOnReceivedTitle(onReceivedTitle)
        client.setOnProgressChanged(onProgressChanged)
        client.setPhotoPicker(onShowPhotoPicker)
        client.setCloseWindow(onCloseWindow)
        webChromeClient=client
    }

    private fun initialize() {
        configureSettings()
    }

    private fun configureSettings() {
        // 设置背景色为白色
        setBackgroundColor(Color.WHITE)

        // 请求焦点
        requestFocus()
        requestFocus(View.FOCUS_DOWN)
        requestFocusFromTouch()

        // 设置滚动条样式为内部覆盖
        scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        // The layout editor's preview skips this settings block, but the clients and listeners
        // below are still set.
        if (!isInEditMode) {
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = true  // 允许WebView访问本地文件系统
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                setSupportZoom(true)
                builtInZoomControls = true
                domStorageEnabled = true
                displayZoomControls = false
                useWideViewPort = true
                loadWithOverviewMode = true
                setSupportMultipleWindows(true)
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                setGeolocationEnabled(true)
                // The geolocation database is kept in the app-private "database" directory, taken
                // from the application context.
                setGeolocationDatabasePath(context.applicationContext.getDir("database", Context.MODE_PRIVATE).path)
                pluginState = WebSettings.PluginState.ON_DEMAND
                defaultFontSize = 16
                displayZoomControls = false
                setDatabaseEnabled(true)
            }
        }
        setChromeListeners()
        setPageListeners()

        // 设置下载监听器
        setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            handleDownload(
                url, userAgent, contentDisposition, mimetype, contentLength
            )
        }

        // 设置长按监听器
        setOnLongClickListener { v ->
            handleLongClick(v)
        }

        // 设置触摸监听器
        setOnTouchListener { v, event ->
            handleTouch(v, event)
        }

        // 可调试构建中开启调试模式
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // setWebContentsDebuggingEnabled is static, so in any debuggable build it turns on
            // debugging for every WebView in the process, not just this one.
            setWebContentsDebuggingEnabled(true)
        }
    }

    // 处理文件下载的逻辑
    private fun handleDownload(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        Logger.info("文件大小=$contentLength")
        // 启动一个Activity来处理文件下载任务
        val intent = Intent(Intent.ACTION_VIEW, if (url != null) {
            Uri.parse(url)
        } else {
            null
        })
        // NEW_TASK is needed because the stored context may not be an Activity, and starting an
        // activity from a non-Activity context requires this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            // When no app can handle the URL, the exception is caught and printed, and the
            // download is dropped.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    // 处理长按的逻辑
    private fun handleLongClick(v: View): Boolean {
        // 判断被点击的是否是图片，进行相应的处理
        if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE) {
            // 可以在这里对长按图片进行处理，例如弹出对话框让用户选择保存图片等操作
            val imgUrl = hitTestResult.extra // 获取被长按的图片地址
        }
        // Returning false leaves the long press unconsumed, so the WebView's own handling still
        // runs.
        return false
    }

    // 处理触摸事件的逻辑
    private fun handleTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // 当手指松开且视图未获得焦点时，请求焦点
            if (!v.hasFocus()) {
                requestFocus()
            }
        }
        // Returning false lets the WebView process every touch itself; this listener only restores
        // focus after a finger lifts.
        return false
    }

}
