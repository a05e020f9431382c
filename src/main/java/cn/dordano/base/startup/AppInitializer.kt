/*
 * Startup initializer with no dependencies that stores the Application in AppHolder and registers
 * lifecycle callbacks, so activityStack gains each activity when it is created and loses it when
 * it is destroyed. Code that reads AppHolder.application relies on create having run first.
 */
package cn.dordano.base.startup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.startup.Initializer
import androidutil.AppHolder
import androidutil.registerActivityLifecycleCallbacks
import cn.dordano.base.ext.activityStack

class AppInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Any context that is not an Application makes this cast throw.
        AppHolder.application = context as Application
        // Track every activity from creation until destruction
        AppHolder.application.registerActivityLifecycleCallbacks(created = ActivityAdder, destroyed = ActivityRemover)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    object ActivityAdder : (Activity, Bundle?) -> Unit {
        override fun invoke(activity: Activity, savedInstanceState: Bundle?) {
            activityStack.add(activity)
        }
    }

    object ActivityRemover : (Activity) -> Unit {
        override fun invoke(activity: Activity) {
            activityStack.remove(activity)
        }
    }
}
