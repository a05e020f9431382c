/*
 * Fetches the attendance base information from the server and, once it arrives, shows three pages
 * in a ViewPager2 that is driven by a radio group. initialize starts loadData, which shows a
 * loading state, runs a POST request on the IO dispatcher and converts the response into
 * BaseResult<ScheduleInfo?>. Non-null data goes to setupPages, while null data or any thrown error
 * shows an error state whose retry calls loadData again. Every page gets the same ScheduleInfo
 * bundle, and backPressed and selectLastTab switch pages by index.
 */
package com.nornelor.android.attendance

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.base.BaseBindingActivity
import attendance.AttendancePunchFragment
import attendance.AttendanceStatisticsFragment
import attendance.AttendanceRecordFragment
import androidutil.showContent
import androidutil.showError
import androidutil.showLoading
import app.entity.ScheduleInfo
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.nornelor.android.R
import com.nornelor.android.databinding.ActAttendanceNativeBinding
import com.nornelor.android.common.net.BaseResult
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import com.drake.net.utils.scopeNetLife

class AttendanceNativeAct : BaseBindingActivity<ActAttendanceNativeBinding>() {

    /**
     * The adapter reads both the page count and the pages from this list, so its order must match
     * the page indexes 0, 1 and 2 that the radio buttons use.
     */
    private val fragments = ArrayList<Fragment>()
    
    companion object {}

    override fun initialize() {
        loadData()
    }

    /**
     * From any page but the first, back returns to page 0 and re-checks its radio button so the
     * tab matches the page; only on page 0 does back close the activity.
     */
    override fun backPressed() {
        if (binding.vpAttendance.currentItem != 0) {
            binding.vpAttendance.currentItem = 0
            binding.radioPunch.isChecked = true
        } else {
            finish()
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun loadData() {
        // Loading stays visible until setupPages or one of the error paths replaces it.
        binding.state.showLoading()

        scopeNetLife {
            // POST request on the IO dispatcher, converted into BaseResult<ScheduleInfo?>
            // With SupervisorJob, a failed request does not cancel the enclosing scope. The
            // exception comes out of await() and reaches the catch block below.
            val result = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                // Stops before any request is built if the scope is already cancelled.
                coroutineContext.ensureActive()
                val request = BodyRequest()
                request.setPath("GetKqBaseInfo")
                request.setMethod(Method.POST)
                request.setGroup(coroutineContext[CoroutineExceptionHandler])
                request.setTag(null)
                // The configured global interceptor, if there is one, can change the request
                // before it is built.
                NetConfig.requestInterceptor?.interceptor(request)
                request.okHttpRequest.setKType(typeOf<BaseResult<ScheduleInfo?>>())
                val okHttpRequest = request.buildRequest()
                // execute() blocks the calling thread, which is why this block runs on
                // Dispatchers.IO.
                val response = request.okHttpClient.newCall(okHttpRequest).execute()
                // Cancellation and NetException pass through unchanged; any other converter
                // failure is wrapped in a ConvertException that carries the response.
                try {
                    response.request.converter.convert(
                        typeOf<BaseResult<ScheduleInfo?>>().javaType, response
                    ) as BaseResult<ScheduleInfo?>
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }).await()
            
            // Null data counts as a failure and shows the result's message; exceptions from the
            // request reach the catch below instead, and both paths retry through loadData.
            result.data?.let {
                setupPages(it)
            } ?: result.also {
                binding.state.showError(it.message) { loadData() }
            }
        }.catch { e ->
            binding.state.showError(e.message) { loadData() }
        }
    }

    /**
     * Builds the pages only after data exists, so the fragments can expect the ScheduleInfo under
     * "attendance_base_info" in their arguments.
     */
    private fun setupPages(attendanceInfo: ScheduleInfo) {
        val bundle = Bundle().apply {
            putParcelable("attendance_base_info", attendanceInfo)
        }

        fragments.add(AttendancePunchFragment().apply { arguments = bundle })
        fragments.add(AttendanceStatisticsFragment().apply { arguments = bundle })
        fragments.add(AttendanceRecordFragment().apply { arguments = bundle })

        binding.vpAttendance.apply {
            // Swiping is off, so the page changes only through the radio group, backPressed or
            // selectLastTab, which keeps tab and page in step.
            isUserInputEnabled = false
            adapter = object : FragmentStateAdapter(this@AttendanceNativeAct) {
                // Returns the fragments already held in the list rather than creating new ones.
                override fun createFragment(position: Int) = fragments[position]
                override fun getItemCount() = fragments.size
            }
        }

        // Maps each radio button to its page index and jumps there without animation; any other id
        // is ignored.
        binding.radioGroupAttendance.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioPunch -> binding.vpAttendance.setCurrentItem(0, false)
                R.id.radioStatistics -> binding.vpAttendance.setCurrentItem(1, false)
                R.id.radioRecords -> binding.vpAttendance.setCurrentItem(2, false)
            }
        }
        
        // Content is shown only after the adapter and the listener are in place.
        binding.state.showContent()
    }

    /**
     * Jumps to the last page, index 2; check() also fires the group listener, which sets the same
     * page again without animation.
     */
    fun selectLastTab() {
        binding.vpAttendance.currentItem = 2
        binding.radioGroupAttendance.check(R.id.radioRecords)
    }
}
