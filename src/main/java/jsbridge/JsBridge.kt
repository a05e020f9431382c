/*
 * Receives calls from the in-app web pages' JavaScript and hands each one to a callback the screen
 * supplies. JSON arrives as a raw string and is passed on unparsed, so the receiver decodes it.
 * Every call is posted to the main looper rather than run on the calling thread.
 */
package jsbridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The JS interface of the in-app web pages ("android"): the page asks to open a native page, to
 * close a blank page, and reports a login. The page calls on WebView's bridge thread; the callbacks
 * run on the main thread.
 */
class JsBridge(
    private val onRouteTo: (String) -> Unit,
    private val onFinishBlankPage: () -> Unit,
    private val onLoginSuccess: (String) -> Unit,
) {
    /**
     * Bridge methods run on a WebView thread, not the UI thread, so each callback is posted here
     * and runs after the JS call has already returned.
     */
    private val main = Handler(Looper.getMainLooper())

    /** [json]: a [JsRequest]. */
    @JavascriptInterface
    fun routeTo(json: String) {
        main.post { onRouteTo(json) }
    }

    @JavascriptInterface
    fun finishBlankPage() {
        main.post { onFinishBlankPage() }
    }

    /** [json]: {"isRoot": true|false}. */
    @JavascriptInterface
    fun loginSuccess(json: String) {
        main.post { onLoginSuccess(json) }
    }
}

/** A page's request to open the native page at route [action], handing it [payload]. */
@Serializable
data class JsRequest(val action: String, val payload: JsonElement? = null)
