/*
 * Shows one user's attendance for a chosen calendar day. The screen has a header with name, avatar
 * and schedule name, a calendar, and a list of clock records followed by a footer row. initViews
 * reads the ScheduleInfo argument and sets up the list binders. lazyLoad then fills the header,
 * wires up the calendar and loads today's records. Each day selection goes through loadRecords,
 * which posts the day, fills the list or shows an empty or error state, and cancels any earlier
 * request so only the newest day's response lands.
 */
package attendance

import android.net.Uri
import android.text.SpannedString
import androidx.core.content.ContextCompat
import coil3.transform.RoundedCornersTransformation
import app.core.util.MmkvStore
import app.entity.AttendanceItem
import app.entity.ClockRecord
import app.entity.Record
import app.entity.KqRecordDto
import app.entity.ScheduleInfo
import exception.ApiException
import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.common.net.onError as catchError
import androidutil.DrawableSide
import androidutil.appendClickableSpan
import androidutil.disableHighlight
import androidutil.dp
import androidutil.formatDateTime
import androidutil.json as jsonFormat
import androidutil.setDrawable
import androidutil.setGone
import androidutil.setThrottledClickListener
import androidutil.setVisible
import androidutil.setVisibleOrGone
import androidutil.showContent
import androidutil.showEmpty
import androidutil.showError
import auth.User
import routing.WebViewNavigator
import cn.dordano.base.base.LazyFragment
import cn.dordano.base.utils.DeviceUtils
import cn.dordano.calendarview.Calendar
import cn.dordano.calendarview.CalendarView
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeNetLife
import com.nornelor.android.R
import com.nornelor.android.attendance.AttendanceNativeAct
import com.nornelor.android.databinding.AttendanceFooterBinding
import com.nornelor.android.databinding.FragmentAttendanceStatisticsBinding
import com.nornelor.android.databinding.ItemRecordBinding
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.serialization.encodeToString

class AttendanceStatisticsFragment :
    LazyFragment<FragmentAttendanceStatisticsBinding>(
        R.layout.fragment_attendance_statistics
    ) {

    /**
     * Read once when the fragment is created, so todayCalendar reflects that moment and not the
     * time of later selections.
     */
    private var now = LocalDateTime.now()
    /**
     * Holds only the year, month and day of now; onCalendarSelect compares each selection against
     * it to show or hide the back-to-today button.
     */
    private var todayCalendar = Calendar().apply {
        year = now.year
        month = now.monthValue
        day = now.dayOfMonth
    }

    /**
     * Starts as the same instance as todayCalendar and is replaced on each calendar selection; the
     * month-change check and retryLoad both read it.
     */
    private var selectedCalendar = todayCalendar

    /**
     * Filled from the fragment arguments in initViews; when it is null, lazyLoad leaves the name,
     * avatar and schedule name unset.
     */
    private var attendanceInfo: ScheduleInfo? = null

    /** The day's records request in flight; a newer day's request cancels it. */
    private var recordsScope: AndroidScope? = null

    override fun initViews() {
        super.initViews()
        // Android 13 and above use the typed getParcelable overload, and older versions fall back
        // to the untyped one, which needs the deprecation suppression; missing arguments give
        // null.
        attendanceInfo = if (DeviceUtils.isAndroid13OrAbove()) {
            arguments?.getParcelable(
                "attendance_base_info",
                ScheduleInfo::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("attendance_base_info")
        }

        // Two row types share one list: ClockRecord models bind to item_record and the
        // AttendanceItem footer binds to attendance_footer, and onBind picks the branch by view
        // type.
        binding.rvAttendanceRecord.linear().dividerSpace(16.dp).setup {
            addType<ClockRecord>(R.layout.item_record)
            addType<AttendanceItem>(R.layout.attendance_footer)
            onBind {
                when (this.itemViewType) {
                    R.layout.item_record -> {
                        val binding = getBinding<ItemRecordBinding>()
                        val item = getModel<ClockRecord>()
                        binding.tvRecordTime.text = item.clockTime
                        binding.tvRecordPlace.text = item.clockPlace
                        // Type 0 gets the place icon, types 1 to 3 get the status icon, and any
                        // other type hides the place text.
                        when (item.clockType) {
                            0 ->
                            {
                                binding.tvRecordPlace.setDrawable(DrawableSide.START, R.drawable.ic_place_icon)
                                binding.tvRecordPlace.setVisible()
                            }

                            1,2,3 ->
                            {
                                binding.tvRecordPlace.setDrawable(DrawableSide.START, R.drawable.ic_status_icon)
                                binding.tvRecordPlace.setVisible()
                            }
                            else -> {
                                binding.tvRecordPlace.setGone()
                            }

                        }
                        binding.tvRecordStatus.text = item.clockStateName
                        // A blank state name hides the status badge instead of showing an empty
                        // one.
                        binding.tvRecordStatus.setVisibleOrGone(item.clockStateName.isNotBlank())
                        // The handle-exception button appears only for state 4; its click handler
                        // is set on every row but can be reached only when the button is visible.
                        binding.tvRecordHandleException.setVisibleOrGone(item.clockState == 4)
                        binding.tvRecordRemark.text = item.clockRemark
                        binding.tvRecordRemark.setVisibleOrGone(item.clockRemark.isNotBlank())
                        // Appends the stored token as a URL-encoded query parameter, using & when
                        // processUrl already has a query, so p?a=1 becomes p?a=1&token=… and p
                        // becomes p?token=….
                        binding.tvRecordHandleException.setThrottledClickListener {
                            WebViewNavigator.openWebView(
                                mContext,
                                null, item.processUrl + (if ("?" in item.processUrl) "&" else "?") + "token=" + Uri.encode(MmkvStore.getString("key_token")),
                            )
                        }
                        // Status text colour and badge background by clock state
                        when (item.clockState) {
                            2 -> {
                                binding.tvRecordStatus.setTextColor(ContextCompat.getColor(mContext, R.color.text_size))
                                binding.tvRecordStatus.setBackgroundResource(R.drawable.bg_status_gray)
                            }
                            3 -> {
                                binding.tvRecordStatus.setTextColor(ContextCompat.getColor(mContext, R.color.padding_medium))
                                binding.tvRecordStatus.setBackgroundResource(R.drawable.bg_status_orange)
                            }
                            4 -> {
                                binding.tvRecordStatus.setTextColor(ContextCompat.getColor(mContext, R.color.padding_small))
                                binding.tvRecordStatus.setBackgroundResource(R.drawable.bg_status_red)
                            }
                            5 -> {
                                binding.tvRecordStatus.setTextColor( ContextCompat.getColor(mContext, R.color.padding_large))

                                binding.tvRecordStatus.setBackgroundResource(R.drawable.bg_status_green)
                            }
                        }
                    }

                    R.layout.attendance_footer -> {
                        val binding = getBinding<AttendanceFooterBinding>()
                        // Takes the time when the row is bound, so the cut-off shown is the moment
                        // the footer was last bound, not when the records were fetched.
                        val now = LocalDateTime.now()
                        val spannable = android.text.SpannableStringBuilder()
                        spannable.append("统计截止于${now.formatDateTime("HH:mm")}，")
                        // The link switches the host to its last tab, and the cast requires the
                        // fragment to be hosted by AttendanceNativeAct.
                        spannable.appendClickableSpan(
                            text = "点击查看当月统计",
                            color = mContext.getColor(R.color.footerLink),
                            underline = false,
                        ) {
                            (mContext as AttendanceNativeAct).selectLastTab()
                        }
                        binding.footer.let {
                            it.disableHighlight()
                            // Without LinkMovementMethod the clickable span would draw but not
                            // react to taps.
                            it.movementMethod = android.text.method.LinkMovementMethod.getInstance()
                            // Wraps the builder in an immutable SpannedString copy before it is
                            // handed to the view.
                            it.text = SpannedString(spannable)
                        }
                    }
                }
                }
        }
    }

    /**
     * Runs after initViews, so attendanceInfo is already read; it fills the header, registers the
     * calendar listener and does the first load.
     */
    override fun lazyLoad() {
        attendanceInfo?.let { info ->
            val userInfo = MmkvStore.getParcelable("key_user", User::class.java)
            binding.tvName.text = userInfo?.username ?: "未定义"
            binding.ivAvatar.load(userInfo?.portraiturl) {
                // A corner radius of 99 rounds the avatar, and the placeholder and error states
                // show the same default image.
                transformations(RoundedCornersTransformation(99f))
                placeholder(R.drawable.ic_avatar_placeholder)
                error(R.drawable.ic_avatar_placeholder)
            }
            binding.tvScheduleName.text = info.scheduleName
        }
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar) {}

                override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                    // The month label is rewritten only when the year or month differs from the
                    // previous selection; picking another day in the same month leaves it
                    // unchanged.
                    if (selectedCalendar.year != calendar.year || selectedCalendar.month != calendar.month) {
                        showYearMonth(calendar)
                    }
                    selectedCalendar = calendar
                    // Uses Calendar's equality against the day captured at fragment creation, so
                    // any other day shows the back-to-today button.
                    if (calendar != todayCalendar) {
                        binding.tvBackToday.setVisible()
                    } else {
                        binding.tvBackToday.setGone()
                    }
                    loadRecords(calendar)
                }
            })
        binding.tvBackToday.setThrottledClickListener {
            // Scrolls the calendar back to the current date with animation.
            binding.calendarView.scrollToCurrent(true)
        }
        // selectedCalendar is still today at this point, so the first label and load are for
        // today's date.
        showYearMonth(selectedCalendar)
        loadRecords(selectedCalendar)
    }

    private fun showYearMonth(calendar: Calendar) {
        // Shows the year and month numbers with their unit characters, separated by a full-width
        // bar.
        binding.tvYearMonth.text = "${calendar.year}年｜${calendar.month}月"
    }

    private fun loadRecords(calendar: Calendar) {
        // Cancelling the previous day's request keeps a slower, older response from overwriting
        // the list for a newer selection.
        recordsScope?.cancel()
        // The scope is kept in recordsScope so the next call can cancel it.
        recordsScope = scopeNetLife {
            val result = Post<BaseResult<Record?>>("GetKqRecord") {
                json(
                    jsonFormat.encodeToString(
                        KqRecordDto(
                            day = LocalDateTime.ofInstant(
                                Instant.ofEpochMilli(calendar.timeInMillis),
                                ZoneId.systemDefault()
                            ).formatDateTime("yyyy-MM-dd"),
                        )
                    )
                )
            }.await()
            val items = result.data?.clockRecord
            // Null data, a null record list and an empty list all lead to the empty state, and the
            // list models are left as they were.
            if (!items.isNullOrEmpty()) {
                // The footer row follows the day's records.
                binding.rvAttendanceRecord.models = items + AttendanceItem
                // Switches the state view to the list only after the new models are set.
                binding.state.showContent()

            } else {
                binding.state.showEmpty(
                    msg = "今日无打卡记录",
                    iconResId = R.drawable.ic_empty
                )
            }
        }.catchError {
            // A failed request reaches onLoadError as an ApiException.
            onLoadError(it)
        }
    }

    private fun onLoadError(error: ApiException) {
        // Shows the exception message, and its retry button calls retryLoad.
        binding.state.showError(
            msg = error.message,
            onRetry = {
                retryLoad()
            }
        )
    }

    private fun retryLoad() {
        // Reloads selectedCalendar, which is the most recent selection and so the day whose
        // request failed.
        loadRecords(selectedCalendar)
    }
}
