/*
 * Turns BaseView's drawDay into the x-only hooks, and the y it receives is dropped.
 */
package cn.dordano.calendarview

import android.content.Context
import android.graphics.Canvas

/**
 * A week row of seven days, drawn by the same hooks as [MonthView] but without a y, the row being
 * the whole view. The calendar shows no week row.
 */
abstract class WeekView(context: Context?) : BaseView(context) {

    /** Returns whether the day's scheme is drawn over the selection as well. */
    protected abstract fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean

    protected abstract fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int)

    protected abstract fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean, isSelected: Boolean)

    override fun drawDay(canvas: Canvas, day: Calendar, x: Int, y: Int, isSelected: Boolean) {
        // The selection is drawn first and the text on top of it. hasScheme is always false, and
        // unlike in MonthView there is no onLoopStart step.
        if (isSelected) onDrawSelected(canvas, day, x, false)
        onDrawText(canvas, day, x, false, isSelected)
    }
}
