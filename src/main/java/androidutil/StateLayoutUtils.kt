package androidutil

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.drake.statelayout.StateLayout
import res.ViewIds

/**
 * StateLayout 状态布局的常用扩展封装
 *
 * 设计目标：
 * - 统一展示内容、空态、错误态、加载态的切换方式。
 * - 通过默认参数减少调用侧传参。
 */

/**
 * 显示内容视图
 */
fun StateLayout?.showContent(){
    this?.showContent()
}

/**
 * 显示空态视图
 *
 * @param msg 空态提示文案
 * @param iconResId 空态图标资源ID
 */
fun StateLayout?.showEmpty(msg: String = "暂无数据", @DrawableRes iconResId: Int? = null) {
    // A null layout makes this a no-op. The icon is replaced only when iconResId is non-null.
    this?.onEmpty {
        iconResId?.let { iconResId ->
            findViewById<ImageView>(ViewIds.emptyIcon).setImageResource(iconResId)
        }
        findViewById<TextView>(ViewIds.stateMessage).text = msg
    }?.showEmpty()
}

/**
 * 显示错误态视图并绑定重试动作
 *
 * @param msg 错误提示信息
 * @param retryMsg 重试按钮文案
 * @param iconResId 错误态图标资源ID
 * @param onRetry 重试回调
 */
fun StateLayout?.showError(
    msg: String? = "发生错误",
    retryMsg: String = "重新加载",
    @DrawableRes iconResId: Int? = null,
    onRetry: (() -> Unit)? = null,
) {
    this?.onError {
        iconResId?.let { findViewById<ImageView>(ViewIds.errorIcon).setImageResource(it) }
        // msg is shown exactly as given. Unlike the PageRefreshLayout variant, a blank message
        // gets no fallback.
        findViewById<TextView>(ViewIds.stateMessage).text = msg ?: "发生错误"
        findViewById<TextView>(ViewIds.retryButton).apply {
            text = retryMsg
            // A null onRetry leaves the throttled listener attached, but it does nothing.
            setThrottledClickListener {
                onRetry?.invoke()
            }
            setVisible()
        }
    }?.showError()
}

/**
 * 显示加载态视图
 *
 * @param msg 加载提示文案
 */
fun StateLayout?.showLoading(msg: String = "请稍等") {
    // A null layout makes this a no-op.
    this?.showLoading(msg)
}
