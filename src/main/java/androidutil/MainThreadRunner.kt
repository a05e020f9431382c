/*
 * Calls the block inline when already on the main thread, so it finishes before runOnMain returns.
 * Otherwise it queues the block on the main looper.
 */
package androidutil

import android.os.Handler
import android.os.Looper

/** Runs a block on the main thread: at once when called there, else posted to it. */
object MainThreadRunner {
    fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }
}
