/*
 * Draws a month grid for a calendar view, centering each day's number in its cell and drawing
 * circles for scheme days, the selected day and today. The circle radius stays 0 until
 * onPreviewHook sets it from the cell size, and that hook also turns the scheme paint into an
 * outline. The per-cell draw methods then reuse that radius and the same cell centre. The text
 * paint depends on selection first, then on the scheme, then on whether the date is today or falls
 * in the current month.
 */
package com.nornelor.android.attendance

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import cn.dordano.calendarview.Calendar
import cn.dordano.calendarview.MonthView

class SimpleMonthView(context: Context) : MonthView(context) {

    private var radius = 0

    override fun onPreviewHook() {
        // Two fifths of the shorter cell side, using integer division: width 100 and height 120
        // give 100 / 5 * 2 = 40, while a width of 98 gives 19 * 2 = 38.
        radius = mItemWidth.coerceAtMost(mItemHeight) / 5 * 2
        mSchemePaint.style = Paint.Style.STROKE
    }

    override fun onLoopStart(x: Int, y: Int) {}

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int, y: Int) {
        canvas.drawCircle(
            (x + mItemWidth / 2).toFloat(),
            (y + mItemHeight / 2).toFloat(),
            radius.toFloat(),
            mSchemePaint
        )
    }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {
        // Uses the same centre and radius as the scheme ring, so both circles land on the same
        // spot.
        canvas.drawCircle((x + mItemWidth / 2).toFloat(),
            (y + mItemHeight / 2).toFloat(), radius.toFloat(), mSelectedPaint
        )
        return false
    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        val baseLine = mTextBaseLine + y
        val cx = x + mItemWidth / 2
        // Today's fill is drawn before the number so the text stays on top, with a new Paint
        // created on each such call.
        if(calendar.isCurrentDay()){
            canvas.drawCircle(cx.toFloat(), (y + mItemHeight / 2).toFloat(), radius.toFloat(), Paint().apply {
                isAntiAlias = true
                style = Paint.Style.FILL
                strokeWidth = 2f
                color = Color.parseColor("#334BB2FF")
            } )
        }

        // Selection wins over the scheme; otherwise today's paint wins over the current-month
        // paint, and days from other months use mOtherMonthTextPaint.
        if (isSelected) {
            canvas.drawText(calendar.day.toString(), cx.toFloat(), baseLine, mSelectTextPaint)
        } else if (hasScheme) {
            canvas.drawText(
                calendar.day.toString(), cx.toFloat(), baseLine,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint
            )
        } else {
            canvas.drawText(
                calendar.day.toString(), cx.toFloat(), baseLine,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
        }
    }


}
