// Stand-in for the API server's data (see ApiServer): a plain in-memory model with methods to
// seed it, which the endpoints read and change.
package apiserver

import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID

class ServerState {
    class Company(val name: String)

    /** A user of a company; [fields] holds whatever else the user record sends (webUrl, ...). */
    class User(
        val id: String,
        val companyCode: String,
        val mobile: String,
        var name: String,
        val fields: MutableMap<String, Any?> = mutableMapOf(),
    )

    /** A published app version, offered when newer than the version the app sends. */
    class Release(
        val versionName: String,
        val updateContent: String,
        val isForceUpdate: Boolean,
        val apkName: String,
    )

    val companies = mutableMapOf<String, Company>()
    val users = mutableListOf<User>()

    /** Sent SMS codes by mobile. */
    val smsCodes = mutableMapOf<String, String>()

    /** Session tokens to user ids. */
    val tokens = mutableMapOf<String, String>()

    /** Message-type settings by user id. */
    val messageConfigs = mutableMapOf<String, MutableMap<String, Any?>>()

    /** Downloadable files by name (served at ApiServer.fileUrl). */
    val files = mutableMapOf<String, ByteArray>()

    var release: Release? = null

    /** The API domain the config hands out; null means the server's own address. */
    var domain: String? = null

    fun addCompany(code: String, name: String) = Company(name).also { companies[code] = it }

    fun addUser(companyCode: String, mobile: String, name: String): User =
        User(UUID.randomUUID().toString(), companyCode, mobile, name).also { users += it }

    /** Starts a session for [user] and returns its token. */
    fun login(user: User): String = UUID.randomUUID().toString().also { tokens[it] = user.id }

    fun userByToken(token: String?): User? = tokens[token]?.let { id -> users.firstOrNull { it.id == id } }

    /** Publishes a new app version with its APK. */
    fun publish(versionName: String, updateContent: String, force: Boolean = false, apk: ByteArray = ByteArray(64)) {
        val apkName = "app-$versionName.apk"
        files[apkName] = apk
        release = Release(versionName, updateContent, force, apkName)
    }

    /** A company "demo" with one user, for the start example. */
    fun seedDemo(): User {
        addCompany("demo", "演示公司")
        return addUser("demo", "13800138000", "演示用户")
    }

    /** A user as the app's user record (auth.User) reads it, without the token. */
    fun userRecord(user: User): Map<String, Any?> = mapOf(
        "userid" to user.id,
        "username" to user.name,
        "mobile" to user.mobile,
        "companyname" to companies[user.companyCode]?.name,
    ) + user.fields
    /** The workbench's menu blocks (GetWorkPanel): title, items (panelName, directUrl, imgUrl). */
    val workPanels = mutableListOf<Map<String, Any?>>()

    /** The kinds of message with their unread counts (GetMessagePanel): panelName, tipsCount, directUrl, imgUrl. */
    val messagePanels = mutableListOf<Map<String, Any?>>()

    /** PC logins by their QR text: null while pending, then the id of the user who confirmed. */
    val pcLogins = mutableMapOf<String, String?>()

    /** A user's attendance schedule: its name and the day's punch rules, in order (name, "HH:mm"). */
    class Schedule(val name: String, val rules: List<Pair<String, String>>)

    /** A place where punching counts: within [radius] metres the punch method is [type]. */
    class KqPlace(val name: String, val lat: Double, val lng: Double, val radius: Double, val type: Int = 1, val needPhoto: Int = 0)

    /** A saved punch: its time, method (attendance type), position ("lng,lat"), place, remark, photo. */
    class Punch(
        val userId: String,
        val time: LocalDateTime,
        val type: Int,
        val location: String,
        val place: String,
        val remark: String,
        val photo: String,
    )

    /** Schedules by user id. */
    val schedules = mutableMapOf<String, Schedule>()
    val kqPlaces = mutableListOf<KqPlace>()
    val punches = mutableListOf<Punch>()

    /** [user]'s punches on [day], oldest first. */
    fun punchesOn(user: User, day: LocalDate) = punches.filter { it.userId == user.id && it.time.toLocalDate() == day }.sortedBy { it.time }

    /** Each user's notice settings (GetNoticeConfig): configDesc, configName, open (1 on, 0 off). */
    val noticeConfigs = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()

    companion object {
        const val SUCCESS = "200"
        const val TOKEN_EXPIRED = "401"
    }
}
