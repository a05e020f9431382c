/*
 * Opens the web-view route through TheRouter. Title and URL are packed into a Bundle stored under
 * "bundle_name". Navigation uses the caller's context and callback when a callback is given. A
 * null or blank URL stops early with a toast instead.
 */
package routing;

import android.content.Context;
import android.os.Bundle;

import com.therouter.TheRouter;
import com.therouter.router.Navigator;
import com.therouter.router.interceptor.NavigationCallback;

import kotlin.text.StringsKt;

import androidutil.ToastUtils;

public abstract class WebViewNavigator {

    public static final void openWebView(Context context, String title, String url, NavigationCallback callback) {
        // isBlank also rejects whitespace-only URLs such as "  ", not just empty ones.
        if (url == null || StringsKt.isBlank(url)) {
            ToastUtils.show("地址为空，请重试");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("web_title", title);
        bundle.putString("web_url", url);
        Navigator navigator = TheRouter.build("/app/act/WebView").withBundle("bundle_name", bundle);
        if (callback != null) {
            navigator.navigation(context, callback);
        } else {
            navigator.navigation();
        }
    }

    public static void openWebView(Context context, String title, String url) {
        openWebView(context, title, url, null);
    }

    /**
     * Each set bit in mask replaces one argument with its default: 1 context, 2 title as "", 4
     * url, 8 callback. For example, mask 6 clears title and url, so the blank-URL toast is shown.
     */
    public static void openWebView$default(Context context, String title, String url, NavigationCallback callback, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = null;
        }
        if ((mask & 2) != 0) {
            title = "";
        }
        if ((mask & 4) != 0) {
            url = null;
        }
        if ((mask & 8) != 0) {
            callback = null;
        }
        openWebView(context, title, url, callback);
    }
}
