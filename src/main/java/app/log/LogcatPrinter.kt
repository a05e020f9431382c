/*
 * Sends each log call to Android Logcat at the matching level. Two printers compare equal when
 * their formatters are equal, and the hash code follows the same rule.
 */
package app.log

import android.util.Log
import format.DefaultFormatter
import format.Formatter
import level.LogLevel

/**
 * 将日志输出到Logcat的打印器
 */
class LogcatPrinter(override val formatter: Formatter = DefaultFormatter): Printer {

    override fun log(logLevel: LogLevel, tag: String, msg: String) {

        // Only these four levels reach Logcat; any other LogLevel is dropped silently.
        when (logLevel) {
            LogLevel.DEBUG -> Log.d(tag, msg)
            LogLevel.INFO -> Log.i(tag, msg)
            LogLevel.WARN -> Log.w(tag, msg)
            LogLevel.ERROR -> Log.e(tag, msg)
            else -> {}
        }

    }

    override fun equals(other: Any?): Boolean {

        if (this === other)
            return true

        // This compares exact classes, so an instance of a subclass is never equal to a
        // LogcatPrinter.
        if (other?.javaClass != LogcatPrinter::class.java) {
            return false
        }
        if (formatter != (other as LogcatPrinter).formatter)
            return false

        return true
    }

    override fun hashCode(): Int {
        return formatter.hashCode()
    }
}
