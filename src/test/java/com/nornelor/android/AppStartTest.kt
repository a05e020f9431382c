package com.nornelor.android

import android.view.View
import androidx.fragment.app.FragmentActivity
import cn.dordano.base.R
import cn.dordano.base.ext.activityStack
import com.drake.statelayout.StateConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startUpBuildsTheAppsGraphSetsTheStateViewsAndKeepsTheActivityStack() {
        StateConfig.setErrorView(View.NO_ID) // the stand-in's settings outlive a test
        StartSupport.startServer().use {
            assertTrue((RuntimeEnvironment.getApplication() as App).initialized)
            assertEquals(R.layout.custom_error_view, StateConfig.errorLayout)
            val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            assertEquals(listOf(screen.get()), activityStack.toList())
            screen.destroy()
            assertEquals(emptyList<Any>(), activityStack.toList())
        }
    }
}
