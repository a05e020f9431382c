package cn.dordano.base.startup

import android.content.Context
import androidx.startup.Initializer
import state.StateContent
import state.StateViews
import statelayout.StateLayoutConfig

class StateLayoutInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Every state view is set in one pass at process start, before any screen is created.
        StateLayoutConfig.apply {
            setLoadingView(StateViews.loading)
            setEmptyView(StateViews.empty)
            setErrorView(StateViews.error)
            setContentView(StateContent.content)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
