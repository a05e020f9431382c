/*
 * Makes AutoSize ignore the system font scale and use its own: 1.2 when the stored "large_text"
 * flag is true, otherwise 1. The dependency makes MMKVInitializer run before the flag is read.
 */
package cn.dordano.base.startup

import android.content.Context
import androidx.startup.Initializer
import me.jessyan.autosize.AutoSizeConfig
import app.core.util.MmkvStore as KeyValueStore

class AutoSizeInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val f = if (KeyValueStore.getBoolean("large_text", false)) 1.2f else 1f
        AutoSizeConfig.getInstance()?.also {
            it.setExcludeFontScale(true)
            it.setPrivateFontScale(f)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(MMKVInitializer::class.java)
    }
}
