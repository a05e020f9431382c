/*
 * Receives calls from page JavaScript and forwards each string argument, unparsed, to the matching
 * callback through a main-looper handler. The callbacks do the parsing; for example,
 * routeRequest's JSON decodes to RouteRequest. No method returns anything to the page.
 */
package bridge

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The JS interface of the web main shell ("android"): the page asks to open a native page, to log
 * out, to close the page, and to set the app badge. The page calls on WebView's bridge thread; the
 * callbacks run on the main thread.
 */
class JsBridge(
    private val onRouteRequest: (String) -> Unit,
    private val onLogout: () -> Unit,
    private val onFinishPage: (String) -> Unit,
    private val onUpdateBadge: (String) -> Unit,
) {
    /**
     * A single handler on the main looper, so posted callbacks run in the order the page made its
     * calls.
     */
    private val main = Handler(Looper.getMainLooper())

    /** [json]: a [RouteRequest]. */
    @JavascriptInterface
    fun routeRequest(json: String) {
        // Returns to JavaScript at once; the callback runs later on the main thread.
        main.post { onRouteRequest(json) }
    }

    @JavascriptInterface
    fun logout() {
        main.post { onLogout() }
    }

    /** [json]: {"isRoot": true|false}. */
    @JavascriptInterface
    fun finishPage(json: String) {
        main.post { onFinishPage(json) }
    }

    /** [count]: the unread number. */
    @JavascriptInterface
    fun updateBadge(count: String) {
        main.post { onUpdateBadge(count) }
    }
}

/** A page's request to open the native page at route [path], handing it [params]. */
@Serializable
data class RouteRequest(val path: String, val params: JsonElement? = null)
