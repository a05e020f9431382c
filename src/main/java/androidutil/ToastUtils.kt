/*
 * All helpers funnel into Toaster.show. showError displays only the throwable's message, and the
 * top-level toast function is a shorthand.
 */
package androidutil

import com.hjq.toast.Toaster

/** 吐司：经 Toaster 显示 */
object ToastUtils {
    @JvmStatic
    fun show(msg: CharSequence?) = Toaster.show(msg)

    fun showMessage(msg: String?) = show(msg)

    fun showError(e: Throwable) = show(e.message)
}

fun toast(msg: CharSequence?) = ToastUtils.show(msg)
