/*
 * Cancels running network calls by request tag and writes debug logs tagged with NetConfig.TAG.
 * Logging happens only while NetConfig.debug is true.
 */
package app.net

import android.util.Log
import com.drake.net.NetConfig

/**
 * 请求取消/日志辅助
 *
 * 提供基于 tag 的请求取消，以及日志记录封装。
 */
object RequestCanceller {

    /**
     * 取消附加指定 tag 的所有请求，并清理已被回收的请求引用
     */
    @JvmStatic
    fun cancelByTag(tag: Any?): Boolean {
        if (tag == null) return false
        var canceled = false
        // Entries whose referenced call has already been collected return null and are removed in
        // the same pass. The iterator's remove is used because it is the supported way to delete
        // entries while iterating.
        val iterator = NetConfig.runningCalls.iterator()
        while (iterator.hasNext()) {
            val call = iterator.next().get()
            if (call == null) {
                iterator.remove()
                continue
            }
            // Tags are compared with equals, so every matching call is cancelled. The method
            // returns true if at least one call was cancelled.
            if (tag == call.request().tag()) {
                call.cancel()
                iterator.remove()
                canceled = true
            }
        }
        return canceled
    }

    /**
     * 输出调试日志
     */
    @JvmStatic
    fun logDebug(message: Any) {
        if (NetConfig.debug) {
            val content = when (message) {
                is Throwable -> message.stackTraceToString()
                else -> {
                    // Index 0 of a fresh stack trace is logDebug itself, so index 1 is normally
                    // its caller. That caller's location is appended as, for example, "
                    // (Api.kt:42)".
                    val element = Throwable().stackTrace.getOrNull(1)
                    val tag = element?.let { " (${it.fileName}:${it.lineNumber})" } ?: ""
                    "$message$tag"
                }
            }
            Log.d(NetConfig.TAG, content)
        }
    }

}
