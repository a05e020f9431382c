/*
 * Extension helpers for TextView: placing one drawable at its intrinsic size on a chosen side,
 * running a per-second countdown that keeps the view disabled until it finishes and is cancelled
 * on ON_DESTROY, and making the highlight color transparent.
 */
package cn.dordano.base.ext

import android.graphics.Color
import android.os.CountDownTimer
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.math.roundToInt
import androidutil.DrawableSide as DrawableLocation

/**
 * 设置图标
 * @param iconResId 图标资源id
 * @param location 对应上下左右
 */
fun TextView.setCompoundDrawableAt(
    location: DrawableLocation,
    iconResId: Int
): TextView {
    // 默认大小
    val drawable = ContextCompat.getDrawable(context, iconResId)
        ?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }

    when (location) {
        // Every branch replaces all four sides, so a drawable set earlier on another side is
        // cleared.
        DrawableLocation.START -> setCompoundDrawables(drawable, null, null, null)
        DrawableLocation.END -> setCompoundDrawables(null, null, drawable, null)
        DrawableLocation.TOP -> setCompoundDrawables(null, drawable, null, null)
        DrawableLocation.BOTTOM -> setCompoundDrawables(null, null, null, drawable)
    }
    return this
}


/**
 * 文本开启倒计时
 * @param seconds 倒计时时间,默认为60秒
 */
fun TextView.startCountDown(
    lifecycleOwner: LifecycleOwner,
    seconds: Long = 60,
    onTick: TextView.(Int) -> Unit,
    onFinish: TextView.() -> Unit
): CountDownTimer {
    val countTimer: CountDownTimer = object : CountDownTimer(seconds * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            isEnabled = false
            // Rounds to whole seconds: 59400 ms gives 59 and 59600 ms gives 60, so a 60-second
            // timer's first tick usually reports 60.
            onTick.invoke(this@startCountDown, ((millisUntilFinished / 1000F).roundToInt()))
        }

        override fun onFinish() {
            isEnabled = true
            onFinish.invoke(this@startCountDown)
        }
    }
    countTimer.start()
    lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Cancelling stops further callbacks, so onFinish does not run and the timer does not
            // re-enable the view.
            if (event == Lifecycle.Event.ON_DESTROY) {
                countTimer.cancel()
            }
        }
    })
    return countTimer
}

/**
 * 清楚点击后的背景色
 */
fun TextView.clearHighlightColor() {
    setHighlightColor(Color.TRANSPARENT)
}
