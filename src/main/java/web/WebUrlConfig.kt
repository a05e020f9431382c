package web

import app.core.util.MmkvStore
import com.nornelor.android.common.net.ApiHost

/** Addresses of the app's web pages on the API host, opened with the session token. */
object WebUrlConfig {
    /** The web attendance page, for users without native attendance. */
    fun attendanceUrl(): String = "${ApiHost.host()}/H5/attendance.html?token=${MmkvStore.getString("key_token")}"
}
