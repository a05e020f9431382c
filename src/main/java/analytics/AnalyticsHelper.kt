/*
 * Calling onLogin writes the text login to the log at info level.
 */
package analytics

import log.Logger

/** 统计：登录事件（统计服务不在此，只记日志） */
object AnalyticsHelper {
    fun onLogin() = Logger.info("login")
}
