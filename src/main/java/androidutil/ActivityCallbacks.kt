/*
 * Wraps up to seven optional lambdas in one Application.ActivityLifecycleCallbacks object,
 * registers it on the receiver and returns it. Each override passes its activity, and bundle where
 * there is one, to the matching lambda. An event whose lambda was left null does nothing.
 */
package androidutil

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 添加生命周期回调
 */
fun Application.registerActivityLifecycleCallbacks(
    created: ((Activity, Bundle?) -> Unit)? = null,
    started: ((Activity) -> Unit)? = null,
    resumed: ((Activity) -> Unit)? = null,
    paused: ((Activity) -> Unit)? = null,
    stopped: ((Activity) -> Unit)? = null,
    saveInstanceState: ((Activity, Bundle) -> Unit)? = null,
    destroyed: ((Activity) -> Unit)? = null
): Application.ActivityLifecycleCallbacks {
    val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            created?.invoke(activity, bundle)
        }

        override fun onActivityStarted(activity: Activity) {
            started?.invoke(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            resumed?.invoke(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            paused?.invoke(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            stopped?.invoke(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            saveInstanceState?.invoke(activity, outState)
        }

        override fun onActivityDestroyed(activity: Activity) {
            destroyed?.invoke(activity)
        }
    }
    // The object is registered before it is returned. Keep the returned reference to pass to
    // unregisterActivityLifecycleCallbacks, because no other handle to it is given out.
    registerActivityLifecycleCallbacks(callbacks)
    return callbacks
}
