/*
 * Checks the calendar made of CalendarView with SimpleMonthView as its month page: what one month
 * draws, and how taps and page turns select days. setUp builds the view from an attribute set
 * naming the month view, records every onCalendarSelect call in selections, and runs the looper so
 * the month pager lays out its pages. The tests then compare what a recording Canvas caught, or
 * the recorded selections, with the cells grid computed from today's date.
 */
package cn.dordano.calendarview

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.nornelor.android.attendance.SimpleMonthView
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The statistics page's calendar: a CalendarView whose months are drawn by SimpleMonthView. */
@RunWith(RobolectricTestRunner::class)
class CalendarViewTest {
    private val today = LocalDate.now()
    private val first = today.withDayOfMonth(1)

    /** The month page's cells, from the Sunday on or before the 1st. */
    private val cells = List(42) { first.minusDays(first.dayOfWeek.value % 7L).plusDays(it.toLong()) }
    /**
     * Every selection callback in order, each with whether it came from a tap.
     */
    private val selections = mutableListOf<Pair<Calendar, Boolean>>()
    private lateinit var calendarView: CalendarView
    private lateinit var pager: ViewPager

    @Before
    fun setUp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.month_view, SimpleMonthView::class.java.name)
            .build()
        calendarView = CalendarView(activity, attrs)
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                selections += calendar to isClick
            }
        })
        activity.setContentView(calendarView)
        // Until the main looper runs, the pager has no laid-out pages for shownMonth to find.
        shadowOf(Looper.getMainLooper()).idle()
        pager = calendarView.findViewById(R.id.vp_month)
    }

    private fun calendar(date: LocalDate) = Calendar().apply {
        year = date.year
        month = date.monthValue
        day = date.dayOfMonth
    }

    /**
     * The pager lays its pages side by side; the page on screen is the one whose left edge equals
     * the current scroll offset.
     */
    private fun shownMonth(): View = pager.children.first { it.left == pager.scrollX }

    private fun tap(cell: Int) {
        // Aims at the centre of a cell in the 7-by-6 grid: cell 9 is column 2 and row 1, so x is
        // 2.5 × width / 7. pager.top is added to y because the event goes to calendarView, while
        // the month page starts at the pager's top.
        val x = (cell % 7 + 0.5f) * shownMonth().width / 7
        val y = pager.top + (cell / 7 + 0.5f) * shownMonth().height / 6
        val time = SystemClock.uptimeMillis()
        // A DOWN followed by an UP at the same point and time makes a click.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            calendarView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
    }

    private class Recorder : Canvas() {
        val texts = mutableListOf<Pair<String, Int>>()
        val circles = mutableListOf<Triple<Float, Float, Paint>>()

        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            texts += text to paint.color
        }

        override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
            // The Paint is copied because a view may reuse and recolour one Paint between draws; a
            // stored reference would show only its last colour.
            circles += Triple(cx, cy, Paint(paint))
        }
    }

    @Test
    fun monthPageDrawsSixWeeksWithTodaySelected() {
        val canvas = Recorder()
        val view = shownMonth()
        view.draw(canvas)

        // Texts must be drawn row by row, so the i-th drawn text is the day number of the i-th
        // cell, 42 in all.
        assertEquals(cells.map { "${it.dayOfMonth}" }, canvas.texts.map { it.first })
        // Days of the months before and after take the other-month colour; today is selected.
        cells.forEachIndexed { i, date ->
            val color = when {
                date == today -> Color.WHITE
                date.month != today.month -> 0xFFCCCCCC.toInt()
                else -> 0xFF333333.toInt()
            }
            assertEquals("$date", color, canvas.texts[i].second)
        }
        // Exactly one circle uses the selection colour, and its centre must lie in today's cell
        // within 1 px.
        val selected = canvas.circles.single { it.third.color == 0xFF4BB2FF.toInt() }
        val cell = cells.indexOf(today)
        assertEquals((cell % 7 + 0.5f) * (view.width / 7), selected.first, 1f)
        assertEquals((cell / 7 + 0.5f) * (view.height / 6), selected.second, 1f)
    }

    @Test
    fun tapsSelectDaysPagesSelectTheirFirstAndScrollToCurrentReturnsToToday() {
        val todayPage = pager.currentItem
        // The first cell of this month that is not today, so the tap changes the selection.
        val other = cells.indexOfFirst { it.month == today.month && it != today }
        tap(other)
        // A tap calls back once with isClick true, and the selected Calendar's timeInMillis maps
        // back to the same date in the default zone.
        assertEquals(listOf(calendar(cells[other]) to true), selections)
        val picked = Instant.ofEpochMilli(selections.last().first.timeInMillis).atZone(ZoneId.systemDefault())
        assertEquals(cells[other], picked.toLocalDate())

        // A day of the next month is selected, and its month turned to without a second callback.
        tap(41)
        // Cell 41 is always in the next month: the grid starts at most 6 days before the 1st and a
        // month has at most 31 days, so the month ends by cell 36.
        assertEquals(calendar(cells[41]) to true, selections.last())
        assertEquals(2, selections.size)
        assertEquals(todayPage + 1, pager.currentItem)

        // Turning the pager in code selects the 1st of the month now shown, with isClick false.
        pager.currentItem = todayPage + 2
        assertEquals(calendar(first.plusMonths(2)) to false, selections.last())

        // scrollToCurrent returns to today's page and selects today, again not as a click.
        calendarView.scrollToCurrent(true)
        assertEquals(calendar(today) to false, selections.last())
        assertEquals(todayPage, pager.currentItem)
    }
}
