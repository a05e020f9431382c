/*
 * Sets the shared Logger's tag to "AppLog" and turns its debug output off; it has no dependencies.
 */
package cn.dordano.base.startup

import android.content.Context
import androidx.startup.Initializer
import log.Logger

class LogInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Logger.setTag("AppLog")
        Logger.setDebug(false)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
