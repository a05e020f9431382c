/*
 * Every toast's text goes through Logger, so it shows in Logcat only while debug logging is on.
 */
package toast

import com.hjq.toast.IToastInterceptor
import log.Logger

/** Toaster's interceptor: logs each toast's text and lets it show. */
class ToastLogInterceptor : IToastInterceptor {
    override fun intercept(text: CharSequence): Boolean {
        Logger.log("Toast: $text")
        return false
    }
}
