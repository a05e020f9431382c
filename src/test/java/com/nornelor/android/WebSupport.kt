/*
 * Plays the platform's side of a web screen under Robolectric: a file chooser request, the back
 * key, and answers to runtime permission requests. After each, the main looper runs for half a
 * second of clock time so that delayed work settles.
 */
package com.nornelor.android

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.KeyEvent
import android.webkit.WebChromeClient
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Test helpers for the web pages: the page's file chooser, back key, runtime permission answers. */
object WebSupport {
    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper, with time passing for delayed work (the permission popup's 200 ms). */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /** A file chooser request of the page accepting [types]. */
    fun chooser(vararg types: String) = object : WebChromeClient.FileChooserParams() {
        // A single-file open request that never asks for capture; createIntent gives a plain
        // GET_CONTENT intent.
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf(*types)
        override fun isCaptureEnabled() = false
        override fun getTitle() = null
        override fun getFilenameHint() = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }

    /** The user presses the back key. */
    fun pressBack(activity: Activity) {
        // A down followed by an up, as a key press arrives.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
    }

    /** Answers the pending runtime permission request; [rationale]: the platform would ask again. */
    fun answerPermissions(activity: Activity, grant: Boolean, rationale: Boolean = false) {
        // Runs the looper first, so the delayed request has been made before it is read.
        idle()
        val request = shadowOf(activity).lastRequestedPermission
        val names = request.requestedPermissions
        // A denial grants nothing; the rationale flag is set for each permission either way.
        if (grant) shadowOf(app).grantPermissions(*names)
        names.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, rationale) }
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // As the platform does: the activity may ask again once the answer is in.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        // Every requested permission gets the same answer.
        activity.onRequestPermissionsResult(request.requestCode, names, IntArray(names.size) { result })
        idle()
    }

    fun denyPermissions(activity: Activity, rationale: Boolean) = answerPermissions(activity, false, rationale)
}
