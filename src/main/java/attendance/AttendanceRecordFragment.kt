/*
 * The month strip drives the report: tapping a month stores it in selectedMonth, re-colours the
 * strip and reloads the report. lazyLoad fills the header once from the stored user and the
 * schedule argument, then makes the first request. Each load first shows the state layout's
 * loading view. It then shows the empty view, the content, or an error view with a retry.
 */
package attendance

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidutil.JsonConfig
import androidutil.showContent
import androidutil.showEmpty
import androidutil.showError
import androidutil.showLoading
import app.core.util.MmkvStore
import app.entity.KqMonthReportDto
import app.entity.Report
import app.entity.ScheduleInfo
import auth.User
import cn.dordano.base.base.LazyFragment
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.RoundedCornersTransformation
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.nornelor.android.R
import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.common.net.onError
import com.nornelor.android.databinding.FragmentAttendanceMonthlyReportBinding
import com.nornelor.android.databinding.ItemMonthBinding
import com.nornelor.android.databinding.ItemReportBinding
import java.time.YearMonth
import kotlinx.serialization.encodeToString

/**
 * The monthly report tab: the user and schedule, this year's months up to the current one, and
 * the chosen month's report (POST GetKqMonthReport with its "yyyy-MM") as title and value rows, a
 * special row's value standing out.
 */
class AttendanceRecordFragment :
    LazyFragment<FragmentAttendanceMonthlyReportBinding>(R.layout.fragment_attendance_monthly_report) {

    /**
     * Starts at the current month. Later values only come from the strip, whose entries all share
     * this year, so the year never changes.
     */
    private var selectedMonth = YearMonth.now()

    override fun initViews() {
        super.initViews()
        binding.rvMonth.linear(RecyclerView.HORIZONTAL).setup {
            addType<YearMonth>(R.layout.item_month)
            onBind {
                val month = getModel<YearMonth>()
                getBinding<ItemMonthBinding>().tvMonth.apply {
                    text = "${month.monthValue}月"
                    // YearMonth compares by value, so the item equal to selectedMonth gets
                    // colorPrimary and every other item gets the normal text colour.
                    val color = if (month == selectedMonth) R.color.colorPrimary else R.color.layout_text
                    setTextColor(ContextCompat.getColor(mContext, color))
                }
            }
            onClick(R.id.tvMonth) {
                selectedMonth = getModel()
                // Every month item is rebound, because both the previously selected item and the
                // newly selected one change colour.
                binding.rvMonth.adapter?.notifyDataSetChanged()
                loadReport()
            }
        }.models = (1..selectedMonth.monthValue).map { selectedMonth.withMonth(it) }
        binding.rvReport.linear().setup {
            addType<Report>(R.layout.item_report)
            onBind {
                val report = getModel<Report>()
                getBinding<ItemReportBinding>().apply {
                    tvReportItemTitle.text = report.key
                    // Drops a trailing .0 from the printed value, so a value printing as 3.0 shows
                    // as 3, while 2.5 stays 2.5.
                    tvReportItemValue.text = report.value.toString().removeSuffix(".0")
                    // Only isSpecial == 1 gets the special colour; any other value uses the hint
                    // colour.
                    val color = if (report.isSpecial == 1) R.color.report_special else R.color.layout_text_hint
                    tvReportItemValue.setTextColor(ContextCompat.getColor(mContext, color))
                }
            }
        }
    }

    override fun lazyLoad() {
        val user = MmkvStore.getParcelable("key_user", User::class.java)
        // Without a stored user, the name falls back to 未定义.
        binding.tvName.text = user?.username ?: "未定义"
        binding.ivAvatar.load(user?.portraiturl) {
            transformations(RoundedCornersTransformation(99f))
            placeholder(R.mipmap.user)
            error(R.mipmap.user)
        }
        // getParcelable without a class argument is deprecated on newer Android, and the warning
        // is suppressed here. A missing argument leaves the schedule name null.
        @Suppress("DEPRECATION")
        binding.tvScheduleName.text = arguments?.getParcelable<ScheduleInfo>("attendance_base_info")?.scheduleName
        binding.tvYear.text = "${selectedMonth.year}年"
        loadReport()
    }

    private fun loadReport() {
        binding.state.showLoading()
        scopeNetLife {
            // The request body is the month serialized to JSON. YearMonth.toString gives the
            // yyyy-MM form.
            val result = Post<BaseResult<List<Report>?>>("GetKqMonthReport") {
                json(JsonConfig.json.encodeToString(KqMonthReportDto(selectedMonth.toString())))
            }.await()
            val rows = result.data
            // Null data and an empty list both show the empty state with its message.
            if (rows.isNullOrEmpty()) {
                binding.state.showEmpty("本月暂无考勤统计", R.drawable.ic_empty)
            } else {
                binding.rvReport.models = rows
                binding.state.showContent()
            }
        }.onError { binding.state.showError(it.message) { loadReport() } }
    }
}
