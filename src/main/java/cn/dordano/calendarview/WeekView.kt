package cn.dordano.calendarview

import android.content.Context
import android.graphics.Canvas

/**
 * A week page: one row of seven days from a Sunday, drawn by the same hooks as [MonthView] but
 * without a y, the row being the whole view.
 */
abstract class WeekView(context: Context?) : BaseView(context) {

    /** Returns whether the day's scheme is drawn over the selection as well. */
    protected abstract fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean

    protected abstract fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int)

    protected abstract fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean, isSelected: Boolean)

    override fun drawDay(canvas: Canvas, day: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val schemeToo = !isSelected || onDrawSelected(canvas, day, x, hasScheme)
        if (hasScheme && schemeToo) {
            useSchemeColor(day)
            onDrawScheme(canvas, day, x)
        }
        onDrawText(canvas, day, x, hasScheme, isSelected)
    }
}
