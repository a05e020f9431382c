/*
 * Activity helpers: a shared list of activities, unwrapping a Context to its Activity, and a font
 * scale taken from a stored large-text flag.
 */
package cn.dordano.base.ext

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.core.util.MmkvStore
import java.util.LinkedList

val activityStack: LinkedList<Activity> = LinkedList()


/**
 * Checks Activity first because an Activity is itself a ContextWrapper. Otherwise it follows the
 * baseContext chain, and any other Context yields null.
 */
fun Context.asActivity(): Activity? {
    return when(this) {
        is Activity -> this
        is ContextWrapper -> baseContext?.asActivity()
        else -> null
    }
}

fun getActivityList(): List<Activity> = activityStack.toList()

/**
 * The last entry of activityStack; last() throws NoSuchElementException when the list is empty.
 */
val topActivity: Activity
    get() = activityStack.last()

fun Activity.applyLargeText() {
  val configuration = resources.configuration
  // 1.2 when the stored flag is true, otherwise 1.0.
  configuration.fontScale = if (MmkvStore.getBoolean("large_text")) 1.2f else 1.0f
  // Hands the scale to the resources, which size sp text by it.
  resources.updateConfiguration(configuration, resources.displayMetrics)
}

val Context.context: Context
    get() = this
