/*
 * CalendarView calls bind with itself and the days, which colours and sizes the paints.
 * onSizeChanged then splits the view into a seven-column grid with one row per seven days. onDraw
 * hands each day's cell origin to drawDay. A tap that stays within the touch slop is mapped back
 * to a day by its row and column and reported to the owner.
 */
package cn.dordano.calendarview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * A page of the calendar: the days it is handed, seven to a row, each drawn in its cell by the
 * subclass's hooks with the paints here (coloured from the CalendarView's attributes). A tap on a
 * cell is handed to the CalendarView.
 */
abstract class BaseView(context: Context?) : View(context) {

    protected var mItemWidth = 0
    protected var mItemHeight = 0

    /** The baseline that centres a day's number in its cell, from the cell's top. */
    protected var mTextBaseLine = 0f

    protected val mCurMonthTextPaint = textPaint()
    protected val mOtherMonthTextPaint = textPaint()
    protected val mCurDayTextPaint = textPaint()
    protected val mSchemeTextPaint = textPaint()
    protected val mSelectTextPaint = textPaint()
    protected val mSchemePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val mSelectedPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    internal lateinit var calendarView: CalendarView
    internal var items: List<Calendar> = emptyList()
    private var downX = 0f
    private var downY = 0f

    private fun textPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    internal fun bind(owner: CalendarView, days: List<Calendar>) {
        calendarView = owner
        items = days
        listOf(
            mCurMonthTextPaint to owner.currentMonthTextColor,
            mOtherMonthTextPaint to owner.otherMonthTextColor,
            mCurDayTextPaint to owner.currentDayTextColor,
            mSchemeTextPaint to owner.schemeTextColor,
            mSelectTextPaint to owner.selectedTextColor,
        ).forEach { (paint, color) ->
            paint.color = color
            // Every text paint shares the owner's day text size.
            paint.textSize = owner.dayTextSize
        }
        // The scheme stroke is a tenth of the text size; for example, 40 px text gives a 4 px
        // stroke.
        mSchemePaint.strokeWidth = owner.dayTextSize / 10
        mSelectedPaint.color = owner.selectedThemeColor
    }

    /** Called whenever the cell size is set, before the days are drawn in it. */
    protected open fun onPreviewHook() {}

    internal abstract fun drawDay(canvas: Canvas, day: Calendar, x: Int, y: Int, isSelected: Boolean)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // For example, a 700 px wide, 600 px tall view with 42 days gives 100 px cells in six
        // rows.
        mItemWidth = w / 7
        // coerceAtLeast(1) avoids dividing by zero when fewer than seven days are bound.
        mItemHeight = h / (items.size / 7).coerceAtLeast(1)
        val metrics = mCurMonthTextPaint.fontMetrics
        // Ascent is negative and descent positive, so subtracting their half-sum moves the
        // baseline below the middle of the cell. For example, ascent -30 and descent 10 in a 100
        // px cell give a baseline of 50 + 10 = 60.
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2
        onPreviewHook()
    }

    override fun onDraw(canvas: Canvas) {
        // Index i gives column i % 7 and row i / 7; for example, day 9 draws at column 2, row 1.
        // The selection check compares each day with the owner's selected value using equals.
        items.forEachIndexed { i, day ->
            drawDay(canvas, day, i % 7 * mItemWidth, i / 7 * mItemHeight, day == calendarView.selected)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val slop = ViewConfiguration.get(context).scaledTouchSlop
                // Only taps count: moving a full touch slop or more on either axis is ignored as a
                // drag. mItemWidth > 0 skips taps that come before layout.
                if (mItemWidth > 0 && abs(event.x - downX) < slop && abs(event.y - downY) < slop) {
                    // The column is capped at 6 so that a tap in the leftover right-edge pixels,
                    // when the width does not divide by 7, maps to the last column. getOrNull
                    // ignores taps below the last day.
                    val column = (event.x / mItemWidth).toInt().coerceAtMost(6)
                    items.getOrNull((event.y / mItemHeight).toInt() * 7 + column)?.let { calendarView.onDayClick(it) }
                    // performClick keeps accessibility click handling in step with the handled
                    // tap.
                    performClick()
                }
            }
        }
        // Returning true for every event, including DOWN, keeps the rest of the gesture coming to
        // this view, up to its UP.
        return true
    }
}
