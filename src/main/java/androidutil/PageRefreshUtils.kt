/*
 * Extensions on a nullable PageRefreshLayout that fill in and show its empty and error views, or
 * end loading. A null receiver makes each one do nothing. Otherwise it registers a configuring
 * block with onEmpty or onError, then switches to that state.
 */
package androidutil

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.drake.brv.PageRefreshLayout
import res.ViewIds

/**
 * PageRefreshLayout 状态布局的常用扩展封装
 *
 * 设计目标：
 * - 用于统一处理 PageRefreshLayout 的加载完成、空态与错误态显示。
 */

/**
 * 显示空态视图
 *
 * @param msg 空态提示文案
 * @param iconResId 空态图标资源ID
 */
fun PageRefreshLayout?.showEmpty(msg: String = "暂无数据", @DrawableRes iconResId: Int? = null) {
    this?.onEmpty {
        // Without an icon id, the layout's current empty icon is left as it is.
        iconResId?.let { iconResId ->
            findViewById<ImageView>(ViewIds.emptyIcon).setImageResource(iconResId)
        }
        findViewById<TextView>(ViewIds.stateMessage).text = msg
    }?.showEmpty()
}

/**
 * 显示错误态视图并绑定重试动作
 *
 * @param throwable 错误信息来源，用于展示错误描述
 * @param retryMsg 重试按钮文案
 * @param iconResId 错误态图标资源ID
 * @param onRetry 重试回调
 */
fun PageRefreshLayout?.showError(
    throwable: Throwable?,
    retryMsg: String = "重新加载",
    @DrawableRes iconResId: Int? = null,
    onRetry: (() -> Unit)? = null,
) {
    this?.onError {
        iconResId?.let { findViewById<ImageView>(ViewIds.errorIcon).setImageResource(it) }
        // A null, empty or whitespace-only message such as "  " falls back to the default error
        // text.
        findViewById<TextView>(ViewIds.stateMessage).text = throwable?.message?.takeIf { it.isNotBlank() } ?: "发生错误"
        findViewById<TextView>(ViewIds.retryButton).apply {
            text = retryMsg
            // Each call replaces the retry action, so the button runs only the latest onRetry, and
            // does nothing if that is null.
            setThrottledClickListener {
                onRetry?.invoke()
            }
            setVisible()
        }
    }?.showError()
}

/**
 * 以默认参数结束加载状态
 */
fun PageRefreshLayout?.finishLoading() {
    // The default arguments of finish are used.
    this?.finish()
}
