/*
 * View helpers: a click throttle that first hides the soft keyboard, visibility setters that skip
 * writes when the value already matches, and inset listeners that turn system bar sizes into
 * margins or top padding. A delegate stores properties in the view's keyed tags. The throttle
 * keeps its last accepted click time in such a tag.
 */
package androidutil

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.view.ViewGroup
import cn.dordano.base.ext.asActivity
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.nornelor.android.R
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
    context.asActivity()?.let {
        beforeViewClick(it)
    }
    // With useDecorView, every view in the activity shares the decor view's timestamp, so a click
    // on one button also blocks a quick click on another. Without an activity, the view's own tag
    // is used.
    val cdTarget = if (useDecorView) {
        context.asActivity()?.window?.decorView ?: this
    } else {
        this
    }
    val currentTimeMillis = System.currentTimeMillis()
    val prevTimeMillis = cdTarget.cdClickLast ?: 0L
    // The comparison is strict. With interval 500 and a last accepted click at 1000, clicks at
    // 1400 or 1500 are dropped, while a click at 1501 runs and becomes the new mark. Only accepted
    // clicks move the mark, and the first click compares against 0.
    if (currentTimeMillis - prevTimeMillis > interval) {
        cdTarget.cdClickLast = currentTimeMillis
        block(this)

    }
}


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

fun View.applyBottomMargin(margin: Int = 0) {
    // The cast throws ClassCastException if the parent's layout params have no margins. The margin
    // is rebuilt from the inset on each dispatch, so a 48px navigation bar with margin 16 gives 64
    // every time, never an accumulated sum.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val paddingInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = paddingInset.bottom + margin
        }.also {
            view.layoutParams = it
        }

        // Returning CONSUMED keeps these insets from reaching child views.
        WindowInsetsCompat.CONSUMED
    }
}

fun View.applyTopMargin(margin: Int = 0) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val paddingInset = insets.getInsets(WindowInsetsCompat.Type.statusBars())

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = paddingInset.top + margin
        }.also {
            view.layoutParams = it
        }

        WindowInsetsCompat.CONSUMED
    }
}

fun View.applyVerticalMargins(top: Int = 0, bottom: Int = 0) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val paddingInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())

        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = paddingInset.top + top
            bottomMargin = paddingInset.bottom + bottom
        }.also {
            view.layoutParams = it
        }

        WindowInsetsCompat.CONSUMED
    }
}

/** Pads the top by the status bar's height, for a title bar under it. */
fun View.setDefaultPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        // The top padding is set to the status bar height, which replaces any earlier top padding.
        // The insets are returned unconsumed, so children still receive them.
        view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
        insets
    }
}

/**
 * tag委托
 */
inline fun <reified T : Any?> tagProperty(key: Int) = object : ReadWriteProperty<View, T?> {
    override fun getValue(thisRef: View, property: KProperty<*>): T? {
        // Using as? with the reified T gives null for an absent tag or a tag of another type. The
        // key must be a resource id, as setTag(int, Object) requires.
        return thisRef.getTag(key) as? T
    }

    override fun setValue(thisRef: View, property: KProperty<*>, value: T?) {
        thisRef.setTag(key, value)
    }
}

/** 点击前：收起软键盘 */
fun beforeViewClick(activity: Activity) {
    // The keyboard is hidden only when some view in the activity holds focus, using that view's
    // window token.
    activity.currentFocus?.let {
        activity.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/** 上次通过防抖的点击时间 */
var View.cdClickLast: Long? by tagProperty<Long>(R.id.cd_click_last)
