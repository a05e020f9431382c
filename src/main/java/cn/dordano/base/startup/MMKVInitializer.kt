/*
 * Initializes MMKV with the startup context; AutoSizeInitializer depends on this so that MMKV is
 * ready before it reads a stored flag.
 */
package cn.dordano.base.startup

import android.content.Context
import androidx.startup.Initializer
import com.tencent.mmkv.MMKV

class MMKVInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        MMKV.initialize(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
