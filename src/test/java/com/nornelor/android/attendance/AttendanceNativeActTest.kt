/*
 * Exercises the native attendance screen end to end against the local test server, whose
 * ServerState holds schedules, punch places and recorded punches. Every test runs as a logged-in
 * user with isnewattendance 1, with a schedule, one place and the needed permissions set up in
 * setUp. Location comes from simulated GPS fixes, which reach the screen only after it has
 * registered a listener, and a punch may ask for a fresh fix before sending. Taps wait out the
 * double-tap guard, photos are answered through pickPicture, and outcomes are read from the result
 * popup, toasts and ServerState.punches.
 */
package com.nornelor.android.attendance

import android.Manifest
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import apiserver.ServerState
import app.core.util.MmkvStore
import auth.User
import cn.dordano.base.widget.tablayout.CommonTabLayout
import cn.dordano.calendarview.CalendarView
import com.nornelor.android.R
import com.nornelor.android.StartSupport.await
import com.nornelor.android.StartSupport.idleUntil
import com.nornelor.android.StartSupport.nextStarted
import com.nornelor.android.StartSupport.pickPicture
import com.nornelor.android.StartSupport.texts
import com.nornelor.android.act.WebViewAct
import com.nornelor.android.main.TabsSupport.loggedIn
import com.nornelor.android.main.TabsSupport.openTabs
import com.nornelor.android.main.TabsSupport.withText
import java.io.File
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Native attendance: the container, punching by each method, the day's statistics, the month's report. */
@RunWith(RobolectricTestRunner::class)
class AttendanceNativeActTest {
    /**
     * The user is stored at construction. Its single server-side entry supplies the id that
     * schedules and punches are keyed by.
     */
    private val server = loggedIn(User(username = "演示用户", isnewattendance = 1))
    private val state = server.state
    private val user = state.users.single()
    private val app = RuntimeEnvironment.getApplication()
    private val locations = shadowOf(app.getSystemService(LocationManager::class.java))

    @Before
    fun setUp() {
        // The 上班 slot is set to the last instant of the day and 下班 to 00:00, so a punch made
        // during the test falls before the start time and shows as 正常 in the statistics.
        state.schedules[user.id] = ServerState.Schedule("常规班", listOf("上班" to "23:59:59.999999999", "下班" to "00:00"))
        // One place at exactly the default fix position: fix() with no arguments is in range,
        // while 31.0, 121.0 is out of range.
        state.kqPlaces += ServerState.KqPlace("总部", 30.0, 120.0, 200.0)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
        )
    }

    @After
    fun stop() = server.close()

    private fun open(): AttendanceNativeAct = Robolectric.buildActivity(AttendanceNativeAct::class.java).setup().get()

    /** Hands the location request now waiting a fix at [lat], [lng]. */
    private fun fix(lat: Double = 30.0, lng: Double = 120.0) {
        // simulateLocation only reaches listeners that are already registered, so it waits until
        // the screen has asked for GPS updates.
        idleUntil { locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty() }
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lng
            time = System.currentTimeMillis()
        })
    }

    /** Clicks as a user does, past the half-second guard against double taps. */
    private fun View.tap() {
        Thread.sleep(510)
        performClick()
    }

    private fun AttendanceNativeAct.punch() = findViewById<View>(R.id.llAttendanceContainer).tap()

    /** Answers the picture picker [button] opens with a photo. */
    private fun takePhoto(button: View) {
        val file = File(app.cacheDir, "photo.png")
        // Writes a real 8x8 PNG so the picture decodes.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        button.tap()
        pickPicture(file)
    }

    /** The result popup says [text]; its OK closes it. */
    private fun result(text: String) {
        idleUntil { await<TextView>(R.id.tv_tips).text.toString() == text }
        await<View>(R.id.tv_confirm).tap()
    }

    private fun toast(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }

    /** Taps a tab once the pages are there. */
    private fun AttendanceNativeAct.tab(id: Int) {
        idleUntil { findViewById<ViewPager2>(R.id.vpAttendance).adapter != null }
        findViewById<View>(id).performClick()
    }

    /** The texts of the list [id] once it shows rows. */
    private fun AttendanceNativeAct.rows(id: Int): List<String> {
        // Waits until the list is shown with at least one row, then flattens the texts of the
        // laid-out row views in order. Rows off screen are not read, which is why the first test
        // asks for a tall screen.
        idleUntil { findViewById<RecyclerView>(id)?.let { it.isShown && it.childCount > 0 } == true }
        return findViewById<RecyclerView>(id).children.flatMap { texts(it) }.toList()
    }

    private fun CalendarView.tap(day: LocalDate) {
        val first = day.withDayOfMonth(1)
        // Cell index in a grid that starts on Sunday. DayOfWeek.value runs from 1 for Monday to 7
        // for Sunday, so value % 7 is the column of the 1st with Sunday as 0. Example: if the 1st
        // is a Wednesday (3), the 10th is cell 3 + 9 = 12, which is row 1, column 5.
        val cell = first.dayOfWeek.value % 7 + day.dayOfMonth - 1
        val pager = findViewById<ViewPager>(cn.dordano.calendarview.R.id.vp_month)
        // The month page on screen is the pager child whose left edge matches the pager's scroll
        // position.
        val month = pager.children.first { it.left == pager.scrollX }
        // Aims at the centre of the cell: the column comes from cell % 7 across seven columns, the
        // row from cell / 7 across six rows, offset by the pager's top.
        val x = (cell % 7 + 0.5f) * month.width / 7
        val y = pager.top + (cell / 7 + 0.5f) * month.height / 6
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point and time make one tap.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { dispatchTouchEvent(MotionEvent.obtain(time, time, it, x, y, 0)) }
    }

    @Test
    @Config(qualifiers = "h1000dp") // the whole report in view
    fun punchAtAPlaceShowsInTheDaysStatisticsAndTheMonthsReport() {
        // The second tab of the main screen starts the native screen, and the recorded intent
        // builds it.
        openTabs().findViewById<CommonTabLayout>(R.id.tabLayout).getChildAt(1).performClick()
        val act = Robolectric.buildActivity(AttendanceNativeAct::class.java, nextStarted()).setup().get()
        fix()
        withText("已进入考勤范围：总部")
        // The first fix puts the user in range of 总部. The punch then asks for another fix before
        // it sends.
        act.punch()
        fix()
        result("打卡成功")
        // Confirming the success result closes the screen.
        idleUntil { act.isFinishing }
        val punch = state.punches.single()
        // The location is sent with longitude first, as 120.0,30.0.
        assertEquals(listOf(1, "120.0,30.0", "总部"), listOf(punch.type, punch.location, punch.place))
        val time = punch.time.format(DateTimeFormatter.ofPattern("HH:mm"))

        val again = open()
        // The schedule list pairs each slot with its punch time, or with 未打卡 for a slot not yet
        // punched.
        assertEquals(listOf("上班 23:59:59.999999999", time, "下班 00:00", "未打卡"), again.rows(R.id.rvSchedule))
        again.tab(R.id.radioStatistics)
        assertEquals(listOf(time, "正常", "总部"), again.rows(R.id.rvAttendanceRecord).take(3))
        val calendar = again.findViewById<CalendarView>(R.id.calendarView)
        val today = LocalDate.now()
        // Taps another day of this month, the 2nd when today is the 1st, so that day's record list
        // is empty.
        calendar.tap(if (today.dayOfMonth == 1) today.plusDays(1) else today.withDayOfMonth(1))
        withText("今日无打卡记录")
        // 回到今天 brings back today, whose list ends in a 统计截止于 footer holding a link.
        withText("回到今天").tap()
        assertTrue(again.rows(R.id.rvAttendanceRecord).last().startsWith("统计截止于"))
        val footer = again.findViewById<RecyclerView>(R.id.rvAttendanceRecord).children.last() as TextView
        (footer.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(footer) }
        assertEquals(listOf("出勤天数", "1", "打卡次数", "1", "迟到", "0", "早退", "0", "外勤", "0"), again.rows(R.id.rvReport))
        assertTrue(again.findViewById<android.widget.RadioButton>(R.id.radioRecords).isChecked)

        // The first back returns to the punch page and its radio; the second closes the screen.
        again.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, again.findViewById<ViewPager2>(R.id.vpAttendance).currentItem)
        assertTrue(again.findViewById<android.widget.RadioButton>(R.id.radioPunch).isChecked)
        again.onBackPressedDispatcher.onBackPressed()
        assertTrue(again.isFinishing)
    }

    @Test
    fun photoPunchRefusesAMissingRemarkOrPhotoThenSendsBothWithThePosition() {
        // A place of type 2 turns the punch into a photo punch. The send button refuses first a
        // missing remark, then a missing photo, each with a toast.
        state.kqPlaces[0] = ServerState.KqPlace("工地", 30.0, 120.0, 200.0, type = 2)
        val act = open()
        fix()
        withText("拍照打卡")
        act.punch()
        val send = await<View>(R.id.btn_punching_with_photo)
        send.tap()
        toast("请输入修正说明")
        await<TextView>(R.id.et_remark).text = "设备检修"
        send.tap()
        toast("请先拍照")
        takePhoto(await(R.id.iv_take_photo))
        send.tap()
        fix()
        result("打卡成功")
        val punch = state.punches.single()
        // The remark is sent together with the photo and the position.
        assertEquals(listOf(2, "120.0,30.0", "设备检修"), listOf(punch.type, punch.location, punch.remark))
        assertTrue(punch.photo.isNotEmpty())
    }

    @Test
    fun fieldWorkOutsideThePlacesIsAnExceptionWhoseLinkOpensItsHandling() {
        val act = open()
        // A fix at 31.0, 121.0 is outside the only place, so the screen offers 外勤, and the test
        // fills in a remark and a photo.
        fix(31.0, 121.0)
        withText("外勤打卡")
        act.punch()
        await<TextView>(R.id.et_remark).text = "拜访客户"
        takePhoto(await(R.id.iv_take_photo))
        await<View>(R.id.btn_punching_with_photo).tap()
        fix(31.0, 121.0)
        result("打卡成功")
        assertEquals("121.0,31.0", state.punches.single().location)

        val again = open()
        again.tab(R.id.radioStatistics)
        // The out-of-range punch is listed as 外勤 with a 处理异常 link. The link opens WebViewAct at
        // the server's /kq/process with the stored token as a query parameter.
        assertEquals(listOf("外勤", "处理异常"), again.rows(R.id.rvAttendanceRecord).drop(1).take(2))
        withText("处理异常").tap()
        val page = nextStarted()
        assertEquals(WebViewAct::class.java.name, page.component!!.className)
        assertEquals("${server.baseUrl}/kq/process?token=${MmkvStore.getString("key_token")}", page.getBundleExtra("bundle_name")!!.getString("web_url"))
    }

    @Test
    fun punchWithoutLocationTakesThePhotoItAsksFor() {
        // A place of type 0 with needPhoto 1 gives 无定位打卡. Confirming goes straight to the picture
        // picker, and the punch is sent with an empty location and no further fix.
        state.kqPlaces[0] = ServerState.KqPlace("门店", 30.0, 120.0, 200.0, type = 0, needPhoto = 1)
        val act = open()
        fix()
        withText("无定位打卡")
        act.punch()
        takePhoto(await(R.id.tv_confirm))
        result("打卡成功")
        val punch = state.punches.single()
        assertEquals(listOf(0, ""), listOf(punch.type, punch.location))
        assertTrue(punch.photo.isNotEmpty())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // a file that is no picture decodes to null
    fun locationPunchWhosePictureDoesNotDecodeIsSentWithoutIt() {
        val act = open()
        state.kqPlaces[0] = ServerState.KqPlace("门店", 30.0, 120.0, 200.0, needPhoto = 1)
        fix()
        withText("已进入考勤范围：门店")
        act.punch()
        // On a located punch with needPhoto 1, confirming first takes a fix and then asks for a
        // picture. A file that does not decode is dropped, and the punch is sent with an empty
        // photo.
        await<View>(R.id.tv_confirm).tap()
        fix()
        pickPicture(File(app.cacheDir, "photo.png").apply { writeText("no picture") })
        result("打卡成功")
        val punch = state.punches.single()
        assertEquals(listOf(1, "120.0,30.0", ""), listOf(punch.type, punch.location, punch.photo))
    }

    @Test
    fun closingThePageWhileItLocatesStopsLocating() {
        val page = Robolectric.buildActivity(AttendanceNativeAct::class.java).setup()
        idleUntil { locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty() }
        // Tearing the screen down while it is still waiting for a fix removes the GPS listener.
        page.pause().stop().destroy()
        assertTrue(locations.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty())
    }

    @Test
    fun withoutAPositionOrAPunchDueThePunchOnlySaysWhy() {
        // With GPS disabled no position arrives. The screen shows 未获取到位置 and a failure toast, and
        // a punch only reports why it cannot go ahead.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val act = open()
        withText("未获取到位置")
        toast("定位获取失败，请重试")
        act.punch()
        result("无法打卡：未获取到位置")

        val now = LocalDateTime.now()
        // Two punches today cover both slots, so nothing is due. The tap sends nothing and the
        // count stays at 2.
        listOf(now, now).forEach { state.punches += ServerState.Punch(user.id, it, 1, "120.0,30.0", "总部", "", "") }
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val done = open()
        fix()
        withText("今日打卡已完成")
        done.punch()
        result("当前时段无需打卡")
        assertEquals(2, state.punches.size)
    }

    @Test
    fun baseInfoErrorOffersARetry() {
        // With no schedule, the screen shows 未设置考勤班次. After one is seeded, tapping 重新加载 loads its
        // name and the screen stays open.
        state.schedules.clear()
        val act = open()
        withText("未设置考勤班次")
        state.schedules[user.id] = ServerState.Schedule("弹性班", emptyList())
        withText("重新加载").tap()
        withText("弹性班")
        assertTrue(!act.isFinishing)
    }
}
