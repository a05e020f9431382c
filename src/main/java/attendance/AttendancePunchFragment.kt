/*
 * Drives one attendance punch screen: it shows the user, the day's schedule and a ticking clock,
 * asks the server which punch method applies at the current location, then collects what that
 * method needs and saves the record. Location comes from checkLocationPermission, which requests
 * permissions, takes a fix with the AMap client and reverse-geocodes it before handing it, or
 * null, to a callback. getKqMethod stores the server's answer in currentResult and shows it with
 * showPunchResult. A tap on the punch area passes that result to startPunch, which creates a new
 * dto and routes to the photo, location or remark steps. Every route ends in submitPunch, which
 * posts the shared dto and closes the activity once the success popup is dismissed.
 */
package attendance

import android.graphics.BitmapFactory
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import coil3.transform.RoundedCornersTransformation
import app.core.util.LoadingDialogManager
import app.core.util.MmkvStore
import activity.ActivityHost
import app.encode.base64
import app.permission.Permission
import app.support.PermissionHelper
import com.nornelor.android.attendance.PunchingNeedPhotoPop
import app.ui.popup.PhotoPunchingPopup
import com.nornelor.android.attendance.PunchingTipsPop
import androidutil.AppHolder
import androidutil.formatDateTime
import androidutil.dp
import androidutil.DrawableSide
import androidutil.JsonConfig
import androidutil.setDrawable
import androidutil.ToastUtils
import androidutil.setThrottledClickListener as doClick
import androidutil.setVisible
import auth.User
import cn.dordano.base.base.LazyFragment
import cn.dordano.base.utils.DeviceUtils
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.manager.PictureCacheManager
import com.nornelor.android.R
import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.common.net.onError
import com.nornelor.android.common.pictureselector.PictureHelper
import com.nornelor.android.databinding.FragmentAttendancePunchBinding
import com.nornelor.android.databinding.ItemScheduleBinding
import com.nornelor.android.entity.AttendanceType
import app.entity.KqMethodDto
import app.entity.Record
import app.entity.SaveKqRecordDto as SaveAttendanceDto
import app.entity.ScheduleInfo
import app.entity.ScheduleRecord
import java.time.LocalDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import me.jessyan.autosize.utils.ScreenUtils
import razerdp.basepopup.BasePopupWindow

/**
 * attendanceBaseInfo is filled in initViews from the "attendance_base_info" argument and only read
 * in lazyLoad. currentResult stays null until the server returns a non-null method. dto is valid
 * only after startPunch has assigned it, so the photo and submit helpers must not run before a
 * punch starts.
 */
class AttendancePunchFragment : LazyFragment<FragmentAttendancePunchBinding>(R.layout.fragment_attendance_punch) {

    /** 基础考勤信息，从上一页传入 */
    private var attendanceBaseInfo: ScheduleInfo? = null

    /** 当前考勤结果 */
    private var currentResult: AttendanceType? = null

    /** 考勤提交信息 */
    private lateinit var dto: SaveAttendanceDto

    /** 定位客户端：下一次定位或页面销毁时释放 */
    private var locationClient: AMapLocationClient? = null

    /** 清理图片缓存 */
    private fun clearPictureCache() {
        // 删除指定目录
        PictureCacheManager.deleteCacheDirFile(mContext, SelectMimeType.ofImage())
        // 删除全部缓存文件
        PictureCacheManager.deleteAllCacheDirFile(mContext)
    }

    /** 根据定位获取考勤方式 */
    private fun getKqMethod(location: AMapLocation?) {
        // Longitude and latitude are sent as strings, or as null when permission was refused or
        // locating failed, so the server still answers without a position. A missing data field or
        // any request error is shown as attendanceType 5, which falls into the else branches of
        // showPunchResult and startPunch. In both cases currentResult is left unchanged, so the
        // next tap on the punch area queries again.
        scopeNetLife {
            val response = Post<BaseResult<AttendanceType?>>("GetKqMethod") {
                json(
                    JsonConfig.json.encodeToString(
                        KqMethodDto(
                            lng = location?.longitude?.toString(),
                            lat = location?.latitude?.toString()
                        )
                    )
                )
            }.await()
            val result = response.data
            if (result != null) {
                currentResult = result
                showPunchResult(result)
            } else {
                showPunchResult(AttendanceType(5, "无法打卡", response.code))
            }
        }.onError { showPunchResult(AttendanceType(5, "无法打卡", it.message)) }
    }

    /**
     * 开始打卡
     */
    private fun startPunch(result: AttendanceType) {
        // A fresh dto is made for every punch, stamped to the second with a 19-character
        // "yyyy-MM-dd HH:mm:ss" time and the method's type. The steps below add photo, remark and
        // location to this same object before submitting it.
        dto = SaveAttendanceDto(LocalDateTime.now().formatDateTime("yyyy-MM-dd HH:mm:ss"), attendanceType = result.attendanceType)
        // Type 0 never asks for a location and type 1 always does. Types 2 and 3 first collect a
        // photo and remark from a popup, then add the location. Type 4 or any other value only
        // shows a tip and submits nothing.
        when (result.attendanceType) {
            0 -> {
                val isNeedPhoto = result.isNeedPhoto == 1
                if (isNeedPhoto) {
                    PunchingNeedPhotoPop(mContext) { openGallery() }.showPopupWindow()
                } else {
                    submitPunch(dto)
                }
            }
            1 -> {
                val isNeedPhoto = result.isNeedPhoto == 1
                if (isNeedPhoto) {
                    PunchingNeedPhotoPop(mContext) { openGalleryWithLocation() }.showPopupWindow()
                } else {
                    checkLocationPermission { submitLocationOnly(it) }
                }
            }
            // The popup hands back the photo already encoded as base64, together with the remark.
            // The two types differ only in the popup title and the handler, and both handlers fill
            // the dto the same way.
            2 -> { PhotoPunchingPopup(mContext, "拍照打卡", onConfirm = { u, r -> submitPhotoRemark(u, r) }).showPopupWindow() }
            3 -> { PhotoPunchingPopup(mContext, "外勤打卡", onConfirm = { u, r -> submitOutsideRemark(u, r) }).showPopupWindow() }
            4 -> { PunchingTipsPop(mContext, "当前时段无需打卡").showPopupWindow() }
            else -> { PunchingTipsPop(mContext, "无法打卡：${result.attendanceTypeRemark}").showPopupWindow() }
        }
    }

    /** 无定位打卡：拍照 */
    private fun openGallery() {
        // Only the first picked item is read, so the list must hold at least one entry. The
        // compressed file is used when compression ran, otherwise the original path.
        PictureHelper.openGallery(mContext, 1) { list ->
            try {
                val path = if (list[0].isCompressed) list[0].compressPath else list[0].realPath
                val bitmap = BitmapFactory.decodeFile(path)
                // If the file cannot be decoded, the !! throws, the catch logs it and the punch is
                // still submitted below with no photobase64.
                dto.photobase64 = bitmap!!.base64()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            submitPunch(dto)
        }
    }

    /** 定位打卡（拍照）：记录定位后拍照提交 */
    private fun openGalleryWithLocation() {
        // The location is taken before the gallery opens. When it is null, after a refusal or a
        // failed fix, the photo is still picked and submitted without location fields.
        checkLocationPermission { location ->
            if (location != null) {
                // Stored as "longitude,latitude", so a fix at 116.4, 39.9 becomes "116.4,39.9",
                // with the reverse-geocoded address as locationName.
                dto.location = "${location.longitude},${location.latitude}"
                dto.locationName = location.address
            }
            PictureHelper.openGallery(mContext, 1) { list ->
                val path = if (list[0].isCompressed) list[0].compressPath else list[0].realPath
                val bitmap = BitmapFactory.decodeFile(path)
                // As in openGallery, a picture that does not decode is sent without photobase64.
                bitmap?.let { dto.photobase64 = it.base64() }
                submitPunch(dto)
            }
        }
    }

    /** 定位打卡（不拍照）：记录定位后提交 */
    private fun submitLocationOnly(location: AMapLocation?) {
        // A null location, from a refused permission or a failed fix, still submits the punch,
        // just without location and locationName.
        if (location != null) {
            dto.location = "${location.longitude},${location.latitude}"
            dto.locationName = location.address
        }
        submitPunch(dto)
    }

    /**
     * Photo and remark are written before locating, so the dto already holds them when the
     * location callback submits it.
     */
    private fun submitPhotoRemark(photobase64: String, remark: String) {
        dto.photobase64 = photobase64
        dto.remark = remark
        checkLocationPermission { location ->
            if (location != null) {
                dto.location = "${location.longitude},${location.latitude}"
                dto.locationName = location.address
            }
            submitPunch(dto)
        }
    }

    private fun submitOutsideRemark(photobase64: String, remark: String) {
        dto.photobase64 = photobase64
        dto.remark = remark
        checkLocationPermission { location ->
            if (location != null) {
                dto.location = "${location.longitude},${location.latitude}"
                dto.locationName = location.address
            }
            submitPunch(dto)
        }
    }

    /**
     * If mContext is not an ActivityHost, nothing is requested and callBack is never called. A
     * refused permission calls callBack(null) at once. Otherwise a loading dialog is shown, and
     * callBack receives either the reverse-geocoded location or null after a failed fix or lookup.
     */
    private fun checkLocationPermission(callBack: (location: AMapLocation?) -> Unit) {
        (mContext as? ActivityHost)?.let { host ->
            PermissionHelper.request(
                host,
                arrayOf(Permission.LOCATION, Permission.FINE_LOCATION),
                // 未授权
                { callBack.invoke(null) },
                // 已授权：开始定位
                {
                    with(LoadingDialogManager) { showLoading() }
                    // Releasing the previous client before creating a new one keeps at most one
                    // client held in locationClient, which onDestroy then releases.
                    locationClient?.onDestroy()
                    val mLocationClient = AMapLocationClient(AppHolder.application)
                    locationClient = mLocationClient
                    val mLocationOption = AMapLocationClientOption()
                    // High accuracy, the sign-in purpose and a disabled cache ask for a fresh
                    // position instead of a stored one, with fixes requested every 300 ms.
                    mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                    mLocationOption.setLocationCacheEnable(false)
                    mLocationOption.setInterval(300)
                    mLocationClient.setLocationOption(mLocationOption)
                    // Receives the result of getReGeoLocation below. An errorCode of 0 means the
                    // address lookup succeeded, and the located object is passed on.
                    mLocationClient.setReGeoLocationCallback {
                        LoadingDialogManager.dismissLoading(this@AttendancePunchFragment)
                        if (it.errorCode == 0) {
                            callBack.invoke(it)
                        } else {
                            ToastUtils.show("定位获取失败，请重试")
                            callBack.invoke(null)
                        }
                    }
                    // Each raw fix is checked here first. A good one goes to getReGeoLocation so
                    // the caller gets an address, while a failed one reports null straight away
                    // with a toast.
                    mLocationClient.setLocationListener {
                        LoadingDialogManager.dismissLoading(this@AttendancePunchFragment)
                        if (it.errorCode == 0) {
                            mLocationClient.getReGeoLocation(it)
                        } else {
                            ToastUtils.show("定位获取失败，请重试")
                            callBack.invoke(null)
                        }
                    }
                    mLocationClient.stopLocation()
                    mLocationClient.startLocation()
                }
            )
        }
    }

    /** 提交考勤 */
    private fun submitPunch(punchDto: SaveAttendanceDto) {
        // The response body is not read; reaching the popup only needs the request to finish
        // without error. Any error message is shown in a tips popup instead, leaving the page open
        // so the user can tap again.
        scopeNetLife {
            Post<BaseResult<Record?>>("SavKqRecord") {
                json(JsonConfig.json.encodeToString(punchDto))
            }.await()
            // The picture cache is cleared and the activity closed only when the user dismisses
            // the success popup, not when it appears.
            PunchingTipsPop(mContext, "打卡成功")
                .setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                        clearPictureCache()
                        activity?.finish()
                    }
                }).showPopupWindow()
        }.onError { PunchingTipsPop(mContext, it.message).showPopupWindow() }
    }

    override fun onDestroy() {
        // A request still waiting for a fix stops locating when the page closes.
        locationClient?.onDestroy()
        super.onDestroy()
    }

    /**
     * 加载用户信息、班次列表并查询考勤方式
     */
    override fun lazyLoad() {
        // When no base info was passed, the name, avatar and schedule list are not filled, but the
        // attendance method is still queried after this block.
        attendanceBaseInfo?.let { data ->

            val userData = MmkvStore.getParcelable("key_user", User::class.java)

            /* 头像 名称 */
            binding.apply {
                // "未定义" is shown when no user is stored under "key_user".
                tvName.text = userData?.username ?: "未定义"

                ivAvatar.load(userData?.portraiturl) {
                    transformations(RoundedCornersTransformation(99f))
                    placeholder(R.mipmap.user)  // 加载中显示
                    error(R.mipmap.user)  // 出错显示
                }

                tvScheduleName.text = data.scheduleName

                rvSchedule.linear(RecyclerView.HORIZONTAL).divider {
                    includeVisible = true
                    setDivider(16.dp)
                }.setup {
                    addType<ScheduleRecord>(R.layout.item_schedule)
                    onBind {
                        val itemBinding = getBinding<ItemScheduleBinding>()
                        // Each card takes half of the screen width minus 64dp and the 16dp
                        // divider, so two fit side by side. For a 1080 px screen at density 3 that
                        // is (1080 - 192 - 48) / 2 = 420 px.
                        itemView.layoutParams.width = (ScreenUtils.getScreenSize(mContext)[0] - 64.dp - 16.dp) / 2
                        itemBinding.apply {
                            val data = this@onBind.getModel<ScheduleRecord>()
                            tvScheduleRuleName.text = data.ruleTime
                            tvPunchResult.text = data.clockTime
                        }
                    }
                }.models = data.scheduleRecord

                // Brings the card at stayIndex into view, using the index exactly as passed in the
                // base info.
                rvSchedule.scrollToPosition(data.stayIndex)

            }
        }

        /* 考勤结果 */
        checkLocationPermission(::getKqMethod)

    }

    override fun initViews() {
        super.initViews()

        // The clock updates once a second, and the loop ends only when the fragment's
        // lifecycleScope is cancelled on destroy.
        lifecycleScope.launch {
            while (true) {
                binding.tvCurrentTime.text = LocalDateTime.now().formatDateTime("HH:mm:ss")
                delay(1000)
                System.out.println()
            }
        }
        val arguments = arguments
        @Suppress("DEPRECATION")
        val parcelable: ScheduleInfo? = if (DeviceUtils.isAndroid13OrAbove()) {
            arguments?.getParcelable("attendance_base_info", ScheduleInfo::class.java)
        } else {
            arguments?.getParcelable("attendance_base_info")
        }
        attendanceBaseInfo = parcelable
    }

    /**
     * 设置打卡点击事件
     */
    override fun initData() {
        super.initData()
        // The throttled click punches with the known method. When the earlier query gave no usable
        // method, it asks for location and queries again instead of punching, so a second tap is
        // needed after that.
        binding.llAttendanceContainer.doClick {
            /* 打卡 */
            currentResult?.let { result ->
                startPunch(result)
            } ?: run {
                checkLocationPermission(::getKqMethod)
            }
        }
    }

    /**
     * 更新打卡状态 UI
     * @param result 打卡状态
     */
    private fun showPunchResult(result: AttendanceType) {
        // Types 0 and 1 share one look, while 2 and 3 each have their own. Type 4 shares the
        // disabled background with the fallback but keeps a different icon. The status line is
        // made visible only here, once a result is known.
        binding.tvAttendanceMethod.text = result.attendanceTypeName
        binding.tvAttendanceStatus.text = result.attendanceTypeRemark
        // 根据 result 动态更新 UI
        when (result.attendanceType) {
            0 -> {
                binding.llAttendanceContainer.setBackgroundResource(R.mipmap.enabled_position_punch_background)
                binding.tvAttendanceStatus.setDrawable(
                    DrawableSide.START,
                    R.mipmap.enabled_checking_03
                )
            }
            1 -> {
                binding.llAttendanceContainer.setBackgroundResource(R.mipmap.enabled_position_punch_background)
                binding.tvAttendanceStatus.setDrawable(
                    DrawableSide.START,
                    R.mipmap.enabled_checking_03
                )
            }
            2 -> {
                binding.llAttendanceContainer.setBackgroundResource(R.mipmap.enabled_punched_background)
                binding.tvAttendanceStatus.setDrawable(
                    DrawableSide.START,
                    R.mipmap.enabled_punch_presence
                )
            }
            3 -> {
                binding.llAttendanceContainer.setBackgroundResource(R.mipmap.enabled_non_scheduled_background)
                binding.tvAttendanceStatus.setDrawable(
                    DrawableSide.START,
                    R.mipmap.no_schedule_clock_status
                )
            }
            4 -> {
                binding.llAttendanceContainer.setBackgroundResource(R.mipmap.disabled_punch_background)
                binding.tvAttendanceStatus.setDrawable(
                    DrawableSide.START,
                    R.mipmap.enabled_punch_presence
                )
            }
            else -> {
                binding.llAttendanceContainer.setBackgroundResource(R.mipmap.disabled_punch_background)
                binding.tvAttendanceStatus.setDrawable(
                    DrawableSide.START,
                    R.mipmap.no_location_status
                )
            }
        }
        binding.tvAttendanceStatus.setVisible()
    }

}
