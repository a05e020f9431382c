// Stand-in for the API server's native attendance endpoints (see ApiServer): the user's schedule,
// the punch method from the position sent (a place's method within it, field work outside all
// places), punches saved and listed per day, and a month's report computed from them.
package apiserver

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object AttendanceEndpoints {
    private val checkTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private val clock = DateTimeFormatter.ofPattern("HH:mm")
    private val typeNames = listOf("无定位打卡", "定位打卡", "拍照打卡", "外勤打卡", "无需打卡", "无法打卡")

    fun install(server: ApiServer) {
        server.route("GetKqBaseInfo", ::baseInfo)
        server.route("GetKqMethod", ::method)
        server.route("SavKqRecord", ::save)
        server.route("GetKqRecord") { call -> dayRecords(call, LocalDate.parse(call.require("day"))) }
        server.route("GetKqMonthReport", ::monthReport)
    }

    private fun schedule(call: ApiCall) = call.state.schedules[call.user.id] ?: call.fail("未设置考勤班次")

    /** POST: the schedule, each rule with today's punch time, and the rule to punch next. */
    private fun baseInfo(call: ApiCall): Map<String, Any?> {
        val schedule = schedule(call)
        val today = call.state.punchesOn(call.user, LocalDate.now())
        return mapOf(
            "scheduleName" to schedule.name,
            "scheduleRecord" to schedule.rules.mapIndexed { i, (name, time) ->
                mapOf("ruleTime" to "$name $time", "clockTime" to (today.getOrNull(i)?.time?.format(clock) ?: "未打卡"))
            },
            "stayIndex" to today.size.coerceAtMost(schedule.rules.size - 1).coerceAtLeast(0),
        )
    }

    /** POST lng, lat (absent without a fix): how the user may punch now. */
    private fun method(call: ApiCall): Map<String, Any?> {
        val rules = schedule(call).rules
        val lng = call.param("lng")?.toDouble()
        val lat = call.param("lat")?.toDouble()
        val place = placeAt(call, lng, lat)
        return when {
            call.state.punchesOn(call.user, LocalDate.now()).size >= rules.size -> type(4, "今日打卡已完成")
            lng == null || lat == null -> type(5, "未获取到位置")
            place != null -> type(place.type, "已进入考勤范围：${place.name}", place.needPhoto)
            else -> type(3, "不在考勤范围内")
        }
    }

    /** The stand-in's place around a position, if any. */
    private fun placeAt(call: ApiCall, lng: Double?, lat: Double?) = if (lng == null || lat == null) null
        else call.state.kqPlaces.firstOrNull { metres(lat, lng, it.lat, it.lng) <= it.radius }

    private fun type(type: Int, remark: String, needPhoto: Int = 0) = mapOf(
        "attendanceType" to type, "attendanceTypeName" to typeNames[type],
        "attendanceTypeRemark" to remark, "isNeedPhoto" to needPhoto,
    )

    /** POST the punch (SaveKqRecordDto): saved (the app reads no reply data). */
    private fun save(call: ApiCall): Any? {
        val type = call.require("attendanceType").toInt()
        val time = LocalDateTime.parse(call.require("checkTime"), checkTime)
        val location = call.param("location").orEmpty()
        val remark = call.param("remark").orEmpty()
        val photo = call.param("photobase64").orEmpty()
        when {
            type > 3 -> call.fail("当前无法打卡")
            type == 1 && location.isBlank() -> call.fail("未获取到位置，请重试")
            type > 1 && (photo.isBlank() || remark.isBlank()) -> call.fail("请拍照并填写说明")
        }
        // Without an address of the position the record names the place it lies in.
        val place = call.param("locationName").orEmpty().ifBlank {
            location.split(',').let { placeAt(call, it[0].toDoubleOrNull(), it.getOrNull(1)?.toDoubleOrNull()) }?.name.orEmpty()
        }
        call.state.punches += ServerState.Punch(call.user.id, time, type, location, place, remark, photo)
        return null
    }

    /** The day's punches (ClockRecord) in the reply of GetKqRecord. */
    private fun dayRecords(call: ApiCall, day: LocalDate): Map<String, Any?> {
        val schedule = schedule(call)
        val records = call.state.punchesOn(call.user, day).mapIndexed { i, punch ->
            val (state, name) = state(punch, schedule.rules.getOrNull(i))
            mapOf(
                "clockTime" to punch.time.format(clock), "clockPlace" to punch.place, "clockType" to punch.type,
                "clockState" to state, "clockStateName" to name, "clockRemark" to punch.remark,
                "processUrl" to if (state == 4) "${call.server.baseUrl}/kq/process" else "",
            )
        }
        return mapOf("clockRecord" to records, "scheduleName" to schedule.name)
    }

    /**
     * A punch against its rule: field work is an exception to handle (4); late for an on-duty
     * rule or early for an off-duty one (3); else normal (2).
     */
    private fun state(punch: ServerState.Punch, rule: Pair<String, String>?): Pair<Int, String> {
        val at = punch.time.toLocalTime()
        return when {
            punch.type == 3 -> 4 to "外勤"
            rule == null -> 2 to "正常"
            rule.first.startsWith("上班") && at > LocalTime.parse(rule.second) -> 3 to "迟到"
            rule.first.startsWith("下班") && at < LocalTime.parse(rule.second) -> 3 to "早退"
            else -> 2 to "正常"
        }
    }

    /** POST month "yyyy-MM": the month's report (Report rows), counted from the user's punches. */
    private fun monthReport(call: ApiCall): List<Map<String, Any?>> {
        val month = YearMonth.parse(call.require("month"))
        val rules = schedule(call).rules
        val days = call.state.punches.filter { it.userId == call.user.id && YearMonth.from(it.time) == month }
            .map { it.time.toLocalDate() }.distinct()
        val states = days.flatMap { day ->
            call.state.punchesOn(call.user, day).mapIndexed { i, punch -> state(punch, rules.getOrNull(i)).second }
        }
        fun row(key: String, count: Int, special: Boolean = false) =
            mapOf("key" to key, "value" to count.toFloat(), "isSpecial" to if (special) 1 else 0)
        if (days.isEmpty()) return emptyList()
        return listOf(row("出勤天数", days.size), row("打卡次数", states.size)) +
            listOf("迟到", "早退", "外勤").map { name -> states.count { it == name }.let { row(name, it, it > 0) } }
    }

    /** The distance in metres between two positions. */
    private fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val (p1, p2) = Math.toRadians(lat1) to Math.toRadians(lat2)
        val h = sin((p2 - p1) / 2).pow(2) + cos(p1) * cos(p2) * sin(Math.toRadians(lng2 - lng1) / 2).pow(2)
        return 2 * 6_371_000 * asin(sqrt(h))
    }
}
