/*
 * Builds the pager once, at construction. The adapter has one page per month from min_year to
 * max_year, and it computes each page's 42 days when that page is created. The page view receives
 * this view through bind. Every change of selection runs through select: select stores the day,
 * moves the pager to that day's month and redraws the live pages. A page turn that lands on a
 * month not holding the selection feeds back into select with isClick false.
 */
package cn.dordano.calendarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import java.time.LocalDate
import java.time.YearMonth

/**
 * A week bar over a pager of months, each page a [MonthView] of the class named by the month_view
 * attribute. The selection starts on today. A tap selects a day (a day of another
 * month also turns to its month); turning to another month selects its 1st, or today in today's
 * month. The months run from min_year to max_year; a tap on a day outside them is reported as out
 * of range and selects nothing.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Called for every change of selection, and for taps on days outside the year range.
     */
    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar)

        /** isClick is false when the selection followed a page turn or [scrollToCurrent]. */
        fun onCalendarSelect(calendar: Calendar, isClick: Boolean)
    }

    /**
     * Captured once at construction, so the view keeps this date even after midnight passes.
     */
    private val today = LocalDate.now()
    private val minYear: Int
    private val maxYear: Int
    /**
     * These colours and the text size are internal, so other code in the module can reach them,
     * including the BaseView each page is bound to.
     */
    internal val currentMonthTextColor: Int
    internal val otherMonthTextColor: Int
    internal val currentDayTextColor: Int
    internal val schemeTextColor: Int
    internal val selectedTextColor: Int
    internal val selectedThemeColor: Int
    internal val dayTextSize: Float

    /**
     * Starts on today, and select replaces it.
     */
    internal var selected = day(today, true)
    private var listener: OnCalendarSelectListener? = null
    private val monthPager: ViewPager

    init {
        val density = resources.displayMetrics.density
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        // The year bounds are inclusive, and the page count and every page number are counted from
        // minYear.
        minYear = a.getInt(R.styleable.CalendarView_min_year, 1970)
        maxYear = a.getInt(R.styleable.CalendarView_max_year, 2099)
        currentMonthTextColor = a.getColor(R.styleable.CalendarView_current_month_text_color, 0xFF333333.toInt())
        otherMonthTextColor = a.getColor(R.styleable.CalendarView_other_month_text_color, 0xFFCCCCCC.toInt())
        currentDayTextColor = a.getColor(R.styleable.CalendarView_current_day_text_color, 0xFF4BB2FF.toInt())
        schemeTextColor = a.getColor(R.styleable.CalendarView_scheme_text_color, 0xFF333333.toInt())
        selectedTextColor = a.getColor(R.styleable.CalendarView_selected_text_color, Color.WHITE)
        selectedThemeColor = a.getColor(R.styleable.CalendarView_selected_theme_color, 0xFF4BB2FF.toInt())
        dayTextSize = a.getDimension(R.styleable.CalendarView_day_text_size, 16 * density)
        // This is the height of one week row, and the pager below is six of these rows tall.
        val itemHeight = a.getDimensionPixelSize(R.styleable.CalendarView_calendar_height, (56 * density).toInt())
        val weekBarHeight = a.getDimensionPixelSize(R.styleable.CalendarView_week_bar_height, (40 * density).toInt())
        val weekTextColor = a.getColor(R.styleable.CalendarView_week_text_color, 0xFF666666.toInt())
        val weekTextSize = a.getDimension(R.styleable.CalendarView_week_text_size, 12 * density)
        val weekBackground = a.getColor(R.styleable.CalendarView_week_background, Color.TRANSPARENT)
        // month_view is required: if it is missing, construction fails with an
        // IllegalArgumentException.
        val monthViewClass = requireNotNull(a.getString(R.styleable.CalendarView_month_view)) { "month_view is not set" }
        // Recycled only after every attribute has been read, since a recycled TypedArray cannot be
        // read.
        a.recycle()

        LayoutInflater.from(context).inflate(R.layout.cv_layout_calendar_view, this, true)
        findViewById<ViewGroup>(R.id.ll_week).let { bar ->
            bar.layoutParams.height = weekBarHeight
            bar.setBackgroundColor(weekBackground)
            // Every child of the week bar is cast to TextView, so the bar in the layout may hold
            // only TextViews.
            bar.children.forEach {
                (it as TextView).setTextColor(weekTextColor)
                it.setTextSize(TypedValue.COMPLEX_UNIT_PX, weekTextSize)
            }
        }
        monthPager = findViewById(R.id.vp_month)
        // Six rows fit every month: a 31-day month that starts on a Saturday spans six weeks.
        monthPager.layoutParams.height = itemHeight * 6
        // One page per month, so 1970 to 2099 gives 130 × 12 = 1560 pages. A page maps back to its
        // month by page / 12 years and page % 12 + 1: page 5 is June of minYear, and page 12 is
        // January of the next year.
        monthPager.adapter = Pages((maxYear - minYear + 1) * 12, monthViewClass) { page ->
            val month = YearMonth.of(minYear + page / 12, page % 12 + 1)
            // DayOfWeek runs from Monday 1 to Sunday 7, so value % 7 is the number of days back to
            // the Sunday on or before the 1st. A 1st on a Wednesday (3) steps back three days; a
            // 1st on a Sunday (7) steps back none.
            val start = month.atDay(1).let { it.minusDays(it.dayOfWeek.value % 7L) }
            // Always 42 days, six full weeks, and the spill-over days from the neighbouring months
            // are marked as not current.
            List(42) { start.plusDays(it.toLong()).let { date -> day(date, YearMonth.from(date) == month) } }
        }
        // Opens on today's month, using the same formula as every page number.
        monthPager.currentItem = monthPage(today)
        monthPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Same page-to-month formula as the adapter.
                val month = YearMonth.of(minYear + position / 12, position % 12 + 1)
                // Runs only when the selection lies outside this month. The setCurrentItem inside
                // select also lands here, and this check stops a tapped day from being replaced by
                // the 1st.
                if (YearMonth.of(selected.year, selected.month) != month) {
                    // No smooth scroll, since the pager is already on this page.
                    select(day(if (month == YearMonth.from(today)) today else month.atDay(1), true), false, false)
                }
            }
        })
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        this.listener = listener
    }

    /** Selects today and turns the pager to it. */
    fun scrollToCurrent(smoothScroll: Boolean) {
        // isClick is false so the listener can tell this apart from a tap.
        select(day(today, true), false, smoothScroll)
    }

    internal fun onDayClick(day: Calendar) {
        // Only the year is checked, matching the year-based page range. An out-of-range day can
        // only be a spill-over day on the first or last page, for example late December of minYear
        // - 1.
        if (day.year in minYear..maxYear) {
            select(day, true, true)
        } else {
            listener?.onCalendarOutOfRange(day)
        }
    }

    private fun select(day: Calendar, isClick: Boolean, smoothScroll: Boolean) {
        // Stored before the pager moves, so onPageSelected already sees the new day and leaves it
        // alone.
        selected = day
        val date = LocalDate.of(day.year, day.month, day.day)
        // On the page already shown, setCurrentItem does not fire onPageSelected, so a tap within
        // the shown month only causes a redraw.
        monthPager.setCurrentItem(monthPage(date), smoothScroll)
        // Every page the pager holds is redrawn, the neighbours included, so the old selection
        // mark disappears wherever it was drawn.
        monthPager.children.forEach { it.invalidate() }
        // The listener is told last, once the pager and the pages reflect the new day.
        listener?.onCalendarSelect(day, isClick)
    }

    /**
     * The inverse of the adapter's formula: March of minYear + 1 is (1 × 12) + 3 - 1 = page 14.
     */
    private fun monthPage(date: LocalDate) = (date.year - minYear) * 12 + date.monthValue - 1

    private fun day(date: LocalDate, currentMonth: Boolean) = Calendar().apply {
        year = date.year
        month = date.monthValue
        day = date.dayOfMonth
        isCurrentMonth = currentMonth
        // Compared with the today captured at construction, not with the current clock.
        isCurrentDay = date == today
    }

    /** Pages of the view class [className], each showing the days [days] gives for its position. */
    private inner class Pages(
        private val count: Int,
        private val className: String,
        private val days: (Int) -> List<Calendar>,
    ) : PagerAdapter() {
        override fun getCount() = count

        /**
         * Each page's key is its view itself, which instantiateItem returns.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The class is looked up by name each time a page is created. It needs a public
            // constructor taking a Context, and it must be a BaseView or the cast throws.
            val view = Class.forName(className).getConstructor(Context::class.java).newInstance(context) as BaseView
            // Bound to this view and to its month's days before it is added to the container.
            view.bind(this@CalendarView, days(position))
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // A dropped page is removed, and if its month comes back, a fresh view is built and
            // bound again.
            container.removeView(item as View)
        }
    }
}
