/*
 * Turns BaseView's single drawDay call into a fixed order of month-cell hooks, so a subclass only
 * fills in those hooks.
 */
package cn.dordano.calendarview

import android.content.Context
import android.graphics.Canvas

/**
 * A month page: six weeks from the Sunday on or before the 1st, the days of the months before and
 * after marked as not in the current month. For each day, onLoopStart, then onDrawSelected when it
 * is the selected day, then onDrawText. No day carries a scheme, so onDrawScheme is not called.
 * x and y are the cell's top-left corner.
 */
abstract class MonthView(context: Context?) : BaseView(context) {

    /**
     * Empty by default, so overriding it is optional; it runs for every cell before anything is
     * drawn.
     */
    protected open fun onLoopStart(x: Int, y: Int) {}

    /** Returns whether the day's scheme is drawn over the selection as well. */
    protected abstract fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean

    protected abstract fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int)

    protected abstract fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean)

    override fun drawDay(canvas: Canvas, day: Calendar, x: Int, y: Int, isSelected: Boolean) {
        onLoopStart(x, y)
        // hasScheme is always passed as false here.
        if (isSelected) onDrawSelected(canvas, day, x, y, false)
        // Runs after onDrawSelected, so the text is drawn on top of the selection.
        onDrawText(canvas, day, x, y, false, isSelected)
    }
}
