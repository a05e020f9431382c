/*
 * Reports page start and finish to optional callbacks and decides which navigations are handed out
 * of the WebView. Setters replace their callback, and null clears it.
 */
package webclient

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebKit 的 WebViewClient：页面开始、结束时回调；http(s) 链接在本页打开，其它协议（支付、拨号、
 * 第三方应用）交给 shouldOverrideUrl。
 */
class KitWebViewClient : WebViewClient() {
    private var onPageStart: (() -> Unit)? = null
    private var onPageFinish: (() -> Unit)? = null
    /**
     * Returns true when it has handled the url itself, for example by starting another app; false
     * lets WebView load it.
     */
    private var shouldOverrideUrl: ((url: String?) -> Boolean)? = null

    fun setOnPageStart(callback: (() -> Unit)?) {
        onPageStart = callback
    }

    fun setOnPageFinish(callback: (() -> Unit)?) {
        onPageFinish = callback
    }

    fun setShouldOverrideUrl(callback: ((url: String?) -> Boolean)?) {
        shouldOverrideUrl = callback
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStart?.invoke()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinish?.invoke()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) return false
        // With no callback set, other schemes also return false and WebView loads them itself.
        return shouldOverrideUrl?.invoke(url) ?: false
    }
}
