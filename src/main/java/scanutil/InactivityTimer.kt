/*
 * Finishes the given activity on the main thread once five minutes pass without another start() or
 * a cancel().
 */
package scanutil

import android.app.Activity
import android.os.Handler
import android.os.Looper

/** Closes the scan screen after five minutes without a scan; started with the camera. */
class InactivityTimer(private val activity: Activity) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so that removeCallbacks can find the post that is still pending.
     */
    private val finish = Runnable { activity.finish() }

    fun start() {
        // Cancelling first makes a repeated start() restart the count instead of queuing a second
        // finish.
        cancel()
        handler.postDelayed(finish, 5 * 60 * 1000L)
    }

    fun cancel() = handler.removeCallbacks(finish)
}
