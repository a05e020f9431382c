// Stand-in for Drake's BRV (not served): the list divider the app sets, as a space of the given
// size between items.
package com.drake.brv

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** HORIZONTAL: dividers between rows; VERTICAL: between columns; GRID: both. */
enum class DividerOrientation { HORIZONTAL, VERTICAL, GRID }

class DefaultDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    private var size = 1
    private var includeLast = false
    var orientation = DividerOrientation.HORIZONTAL

    /** Dividers also before the first item and after the last. */
    var includeVisible = false

    /** [size] in pixels; with [includeLast] the last item gets one too. */
    fun setDivider(size: Int = 1, includeLast: Boolean = false) {
        this.size = size
        this.includeLast = includeLast
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (includeVisible && position == 0) {
            if (orientation != DividerOrientation.VERTICAL) outRect.top = size
            if (orientation != DividerOrientation.HORIZONTAL) outRect.left = size
        }
        if (!includeLast && !includeVisible && position == (parent.adapter?.itemCount ?: 0) - 1) return
        if (orientation != DividerOrientation.VERTICAL) outRect.bottom = size
        if (orientation != DividerOrientation.HORIZONTAL) outRect.right = size
    }
}
