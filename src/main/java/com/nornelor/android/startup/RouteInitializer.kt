/*
 * Fills TheRouter's route table at start-up from a fixed list of path-to-screen pairs. A lookup by
 * path then finds the name of the screen's class.
 */
package com.nornelor.android.startup

import android.content.Context
import androidx.startup.Initializer
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

/**
 * TheRouter's route table, registered at start-up (TheRouter's annotation processor is not run):
 * the paths the code opens and the screens they open.
 */
class RouteInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Registers each screen's class name, not the class itself, and leaves the two remaining
        // fields empty.
        routes.forEach { (path, screen) -> addRouteItem(RouteItem(path, screen.name, "", "")) }
    }

    /**
     * No dependencies, so androidx.startup may run this before or after the other initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    /**
     * Two paths can name the same screen, as both AttendanceNativeAct paths do. The two LoginAct
     * paths, which look alike, open different classes. This initializer registers no path that is
     * not in this list.
     */
    companion object {
        /** Each path with the screen it opens, added as the screen comes into the build. */
        val routes: List<Pair<String, Class<*>>> = listOf(
            "/app/act/AttendanceNativeAct" to com.nornelor.android.attendance.AttendanceNativeAct::class.java,
            "/app/act/LoginAct" to com.nornelor.android.presentation.screen.LoginAct::class.java,
            "/app/login/LoginAct" to com.nornelor.android.login.LoginAct::class.java,
            "/app/act/Main4SLSJAct" to com.nornelor.android.act.Main4SLSJAct::class.java,
            "/app/act/WebView" to com.nornelor.android.act.WebViewAct::class.java,
            "/app/attendance/AttendanceAct" to com.nornelor.android.attendance.AttendanceAct::class.java,
            "/app/attendance/AttendanceNativeAct" to com.nornelor.android.attendance.AttendanceNativeAct::class.java,
            "/scan/act/QRScanAct" to com.nornelor.android.scan.act.QRScanAct::class.java,
            "/scan/act/ScanSuccessAct" to com.nornelor.android.scan.act.ScanSuccessAct::class.java,
            "/app/main/MainAct" to com.nornelor.android.main.MainAct::class.java,
            "/app/act/PersonInfoAct" to com.nornelor.android.presentation.screen.PersonInfoAct::class.java,
            "/app/act/SettingAct" to com.nornelor.android.presentation.screen.SettingAct::class.java,
            "/app/act/NotifySettingAct" to com.nornelor.android.presentation.screen.NotifySettingAct::class.java,
            "/app/act/NotifySettingV2Act" to com.nornelor.android.presentation.screen.NotifySettingV2Act::class.java,
        )
    }
}
