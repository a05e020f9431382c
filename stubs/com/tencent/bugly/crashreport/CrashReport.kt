package com.tencent.bugly.crashreport

import android.content.Context

/**
 * Stand-in for Bugly's crash reporting (`com.tencent.bugly:crashreport`). The served library runs
 * on the JVM but ends the whole process (System.exit) on any uncaught exception of another thread
 * once started, and reports to its service: no crash reporting runs here.
 */
object CrashReport {
    @JvmStatic
    fun initCrashReport(context: Context, appId: String, isDebug: Boolean) {
    }
}
