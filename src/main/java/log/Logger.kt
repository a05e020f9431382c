/*
 * Process-wide log facade that writes to Logcat under a settable tag.
 */
package log

import android.util.Log

/** 日志：仅在调试开启时输出到 Logcat */
object Logger {
    private var tag = "Logger"
    /**
     * Off by default, so nothing is written, errors included, until setDebug(true) is called.
     */
    private var debug = false

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    fun debug(msg: String) {
        if (debug) Log.d(tag, msg)
    }

    fun log(msg: String) = debug(msg)

    fun info(msg: String) {
        if (debug) Log.i(tag, msg)
    }

    fun error(msg: String, e: Throwable? = null) {
        if (debug) Log.e(tag, msg, e)
    }
}
