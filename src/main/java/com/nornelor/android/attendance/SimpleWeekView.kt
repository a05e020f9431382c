/*
 * Draws a single week row for a calendar view with the same scheme ring, selected circle and
 * centered day numbers as the month view. Because the row is one cell high, every circle is
 * centered at mItemHeight / 2 and no y offset is passed. onPreviewHook sets the shared radius and
 * makes the scheme paint an outline before the cell methods use them.
 */
package com.nornelor.android.attendance

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import cn.dordano.calendarview.Calendar
import cn.dordano.calendarview.WeekView

@SuppressLint("ViewConstructor")
class SimpleWeekView(context: Context?) : WeekView(context) {

private var radius = 0

override fun onPreviewHook() {
    // This is the same rule as the month view: for width 90 and height 100 it gives 90 / 5 * 2 =
    // 36.
    radius = mItemWidth.coerceAtMost(mItemHeight) / 5 * 2
    mSchemePaint.style = Paint.Style.STROKE
}

override fun onDrawScheme(canvas: Canvas, calendar: Calendar, x: Int) {
    canvas.drawCircle(
        (x + mItemWidth / 2).toFloat(),
        (mItemHeight / 2).toFloat(),
        radius.toFloat(),
        mSchemePaint
    )
}

override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean): Boolean {
    canvas.drawCircle((x + mItemWidth / 2).toFloat(),
        (mItemHeight / 2).toFloat(), radius.toFloat(), mSelectedPaint
    )
    return false
}

/**
 * Unlike the month view, there is no filled circle for today. In the scheme branch both month
 * cases use mSchemeTextPaint, and in the plain branch both use mCurMonthTextPaint, so days from
 * other months are drawn like current-month days.
 */
override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, hasScheme: Boolean, isSelected: Boolean) {
    val cx = x + mItemWidth / 2
    if (isSelected) {
        canvas.drawText(calendar.day.toString(), cx.toFloat(), mTextBaseLine, mSelectTextPaint)
    } else if (hasScheme) {
        canvas.drawText(
            calendar.day.toString(), cx.toFloat(), mTextBaseLine,
            if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mSchemeTextPaint else mSchemeTextPaint
        )
    } else {
        canvas.drawText(
            calendar.day.toString(), cx.toFloat(), mTextBaseLine,
            if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mCurMonthTextPaint
        )
    }
}}
