package androidutil

import android.view.View
import android.view.ViewGroup
import cn.dordano.base.ext.asActivity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import m6.b1_2
import m6.e2_2
import config.ClickConfig

/**
 * 防抖
 */
inline fun View.setThrottledClickListener(
    interval: Int = ClickConfig.throttleInterval(),
    useDecorView: Boolean = false,
    crossinline block: (View) -> Unit
) {
    setOnClickListener { view ->
        this.onThrottledClick(useDecorView, interval, block, view)
    }
}

/**
 * 防抖
 */
inline fun View.onThrottledClick(
    useDecorView: Boolean,
    interval: Int,
    crossinline block: (View) -> Unit,
    view: View
) {
    // Runs on every click, including ones the throttle drops.
    asActivity(context)?.let {
        beforeViewClick(it)
    }
    // With useDecorView the timestamp sits on the decor view, so all views in the activity share
    // one window; without an activity it falls back to this view.
    val cdTarget = if (useDecorView) {
        asActivity(context)?.window?.decorView ?: this
    } else {
        this
    }
    val currentTimeMillis = System.currentTimeMillis()
    // No earlier click reads as 0, so the first click always passes.
    val prevTimeMillis = cdTarget.cdClickLast ?: 0L
    // Strictly greater: with interval 500 and a click at 1000, a click at 1500 is dropped and one
    // at 1501 passes. Dropped clicks do not move the timestamp.
    if (currentTimeMillis - prevTimeMillis > interval) {
        cdTarget.cdClickLast = currentTimeMillis
        block(this)

    }
}


/**
 * Assigns only on change, so repeated calls do not reassign visibility.
 */
fun View.setGone() {
    if (this.visibility != View.GONE) {
        this.visibility = View.GONE
    }
}

fun View.setVisible(): View {
    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
    return this
}

fun View.setGoneOrVisible(isGone: Boolean): View {
    if (isGone) {
        setGone()
    } else {
        setVisible()
    }
    return this
}

fun View.setVisibleOrGone(isVisible: Boolean): View {
    if (isVisible) {
        setVisible()
    } else {
        setGone()
    }
    return this
}

/**
 * Throws ClassCastException unless the parent gives MarginLayoutParams.
 */
fun View.applyBottomMargin(margin: Int = 0) {
    b1_2.v0(this) { view, insets ->
        val paddingInset = insets.f(e2_2.p_2.f())

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Replaced each time insets arrive, not added to, so repeated dispatches never stack.
            bottomMargin = paddingInset.d + margin
        }.also {
            view.layoutParams = it
        }

        e2_2.b
    }
}

fun View.applyTopMargin(margin: Int = 0) {
    b1_2.v0(this) { view, insets ->
        val paddingInset = insets.f(e2_2.p_2.g())

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = paddingInset.b + margin
        }.also {
            view.layoutParams = it
        }

        e2_2.b
    }
}

fun View.applyVerticalMargins(top: Int = 0, bottom: Int = 0) {
    b1_2.v0(this) { view, insets ->
        val paddingInset = insets.f(e2_2.p_2.h())

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = paddingInset.b + top
            bottomMargin = paddingInset.d + bottom
        }.also {
            view.layoutParams = it
        }

        e2_2.b
    }
}

/**
 * tag委托
 */
inline fun <reified T : Any?> tagProperty(key: Int) = object : ReadWriteProperty<View, T?> {
    override fun getValue(thisRef: View, property: KProperty<*>): T? {
        // Null when the tag is missing or holds another type.
        return thisRef.getTag(key) as? T
    }

    override fun setValue(thisRef: View, property: KProperty<*>, value: T?) {
        // Android rejects keys that are not application resource ids with
        // IllegalArgumentException.
        thisRef.setTag(key, value)
    }
}
