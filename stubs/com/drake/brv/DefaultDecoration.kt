// Stand-in for Drake's BRV (not served): the list divider the app sets, as a space of the given
// size (or a drawable) between items.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** HORIZONTAL: dividers between rows; VERTICAL: between columns. */
enum class DividerOrientation { HORIZONTAL, VERTICAL }

class DefaultDecoration(val context: Context) : RecyclerView.ItemDecoration() {
    private var size = 1
    private var includeLast = false
    /** Used for grids; a linear list takes the dividers across its own direction. */
    var orientation = DividerOrientation.HORIZONTAL

    /** Dividers also before the first item and after the last. */
    var includeVisible = false

    /** [size] in pixels; with [includeLast] the last item gets one too. */
    fun setDivider(size: Int = 1, includeLast: Boolean = false) {
        // The second argument is includeLast in this stub, while in BRV it is dp, which says the
        // size is in dp rather than pixels. A call written for BRV as setDivider(10, true)
        // therefore gets a 10-pixel space here, plus a divider after the last item.
        this.size = size
        this.includeLast = includeLast
    }

    private var drawable: Drawable? = null

    /** Draws [id] (its height) below each row. */
    fun setDrawable(@DrawableRes id: Int) {
        drawable = ContextCompat.getDrawable(context, id)?.also { size = it.intrinsicHeight.coerceAtLeast(1) }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        for (i in 0 until parent.childCount) {
            val v = parent.getChildAt(i)
            if (includeLast || parent.getChildAdapterPosition(v) < (parent.adapter?.itemCount ?: 0) - 1) {
                d.setBounds(v.left, v.bottom, v.right, v.bottom + size)
                d.draw(c)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lm = parent.layoutManager
        val rows = if (lm is LinearLayoutManager && lm !is GridLayoutManager) lm.orientation == RecyclerView.VERTICAL
            else orientation == DividerOrientation.HORIZONTAL
        if (includeVisible && position == 0) if (rows) outRect.top = size else outRect.left = size
        if (!includeLast && !includeVisible && position == (parent.adapter?.itemCount ?: 0) - 1) return
        if (rows) outRect.bottom = size else outRect.right = size
    }
}
