package webpage

import android.content.Context
import routing.WebViewNavigator

/** Opens [url] in the app's web page screen, titled [title]. */
fun Context.openWebView(title: String?, url: String?) = WebViewNavigator.openWebView(this, title, url)
