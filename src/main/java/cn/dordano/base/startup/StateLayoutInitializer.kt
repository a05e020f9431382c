/*
 * Sets the global StateLayout defaults: custom loading, empty and error layouts, with R.id.content
 * as the content view id. It declares no dependencies, so nothing else needs to run first.
 */
package cn.dordano.base.startup

import android.content.Context
import androidx.startup.Initializer
import cn.dordano.base.R
import com.drake.statelayout.StateConfig

class StateLayoutInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        StateConfig.apply {
            setLoadingView(R.layout.custom_loading_view)
            setEmptyView(R.layout.custom_empty_view)
            setErrorView(R.layout.custom_error_view)
            setContentView(R.id.content)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
