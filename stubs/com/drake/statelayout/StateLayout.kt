package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * Stand-in for Drake's StateLayout (`com.github.liangjingkanji:StateLayout`, not served): the
 * calls the app makes. The layout's own children are the content; the loading, empty and error
 * views are inflated from the layouts set in [StateConfig] when first shown.
 */
class StateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val stateViews = HashMap<Int, View>()
    private val callbacks = HashMap<Int, View.(Any?) -> Unit>()

    fun onEmpty(block: View.(Any?) -> Unit): StateLayout = apply { callbacks[StateConfig.emptyLayout] = block }
    fun onError(block: View.(Any?) -> Unit): StateLayout = apply { callbacks[StateConfig.errorLayout] = block }

    fun showLoading(tag: Any? = null) = show(StateConfig.loadingLayout, tag)
    fun showEmpty(tag: Any? = null) = show(StateConfig.emptyLayout, tag)
    fun showError(tag: Any? = null) = show(StateConfig.errorLayout, tag)

    fun showContent() {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child in stateViews.values) View.GONE else View.VISIBLE
        }
    }

    private fun show(layout: Int, tag: Any?) {
        val view = stateViews.getOrPut(layout) {
            LayoutInflater.from(context).inflate(layout, this, false).also { addView(it) }
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child === view) View.VISIBLE else View.GONE
        }
        callbacks[layout]?.invoke(view, tag)
    }
}

/** The layouts every StateLayout shows for its states. */
object StateConfig {
    var loadingLayout = View.NO_ID
        private set
    var emptyLayout = View.NO_ID
        private set
    var errorLayout = View.NO_ID
        private set

    fun setLoadingView(layout: Int) { loadingLayout = layout }
    fun setEmptyView(layout: Int) { emptyLayout = layout }
    fun setErrorView(layout: Int) { errorLayout = layout }
    /** Id of the content; a StateLayout's content is its own children, so it is not kept. */
    fun setContentView(id: Int) {}
}
