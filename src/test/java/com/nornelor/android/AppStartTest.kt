/*
 * Starts the app as a new process would, through StartSupport.startServer, and checks three
 * effects of start-up: a screen gets its view model from the dependency graph, StateConfig's error
 * view is set to the app's layout, and activityStack follows activities as they are created and
 * destroyed.
 */
package com.nornelor.android

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.login.LoginViewModel
import cn.dordano.base.R
import cn.dordano.base.ext.activityStack
import com.drake.statelayout.StateConfig
import com.nornelor.android.presentation.screen.LoginAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startUpBuildsTheAppsGraphSetsTheStateViewsAndKeepsTheActivityStack() {
        StateConfig.setErrorView(View.NO_ID) // the stand-in's settings outlive a test
        StartSupport.startServer().use {
            // The graph hands the screen its view model (hiltViewModel asks the screen's component).
            val login = Robolectric.buildActivity(LoginAct::class.java).setup()
            val models = login.get().viewModelStore
            assertTrue(models.keys().any { models[it] is LoginViewModel })
            // The login screen is destroyed first, so the stack holds only the next screen.
            login.destroy()
            // Because of the reset above, this passes only if start-up itself set the error
            // layout.
            assertEquals(R.layout.custom_error_view, StateConfig.errorLayout)
            val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
            assertEquals(listOf(screen.get()), activityStack.toList())
            screen.destroy()
            assertEquals(emptyList<Any>(), activityStack.toList())
        }
    }
}
