// Stand-in for Drake's BRV (not served): its refresh layout, pull-to-refresh (AndroidX's
// SwipeRefreshLayout) around the content, which sits in a StateLayout for the empty and error
// states.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.drake.statelayout.StateLayout

class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs) {

    private val state = StateLayout(context)
    private var onRefresh: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshListener { onRefresh?.invoke(this) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The last child is the content from the layout (the first is the refresh circle).
        val content = getChildAt(childCount - 1)
        removeView(content)
        state.addView(content)
        addView(state, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout = apply { onRefresh = block }

    fun onEmpty(block: View.(Any?) -> Unit): PageRefreshLayout = apply { state.onEmpty(block) }

    fun onError(block: View.(Any?) -> Unit): PageRefreshLayout = apply { state.onError(block) }

    /** Shows the refreshing circle and runs the refresh block. */
    fun refresh() {
        isRefreshing = true
        onRefresh?.invoke(this)
    }

    /** Ends the refresh and shows the content. */
    fun finish() {
        isRefreshing = false
        state.showContent()
    }

    fun showEmpty(tag: Any? = null) {
        isRefreshing = false
        state.showEmpty(tag)
    }

    fun showError(tag: Any? = null) {
        isRefreshing = false
        state.showError(tag)
    }
}
