package com.hjq.permissions

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.hjq.permissions.permission.base.IPermission
import splitscreen.SplitCallback
import splitscreen.SplitResultCallback

/**
 * Stand-in for XXPermissions (`com.github.getActivity:XXPermissions`, not served): the calls the
 * app makes. It asks the platform for the permissions not yet granted, through the activity's
 * result registry, and reports the granted and the denied ones. The newer calls hand it the
 * request's description hooks and result callback as the app's copies of those interfaces
 * (`splitscreen.SplitCallback`, `SplitResultCallback`).
 */
class XXPermissions private constructor(private val activity: Activity) {
    private val permissions = mutableListOf<String>()
    private val requested = mutableListOf<IPermission>()
    private var description: SplitCallback? = null

    fun permission(vararg permissions: String): XXPermissions = apply { this.permissions += permissions }

    fun request(callback: OnPermissionCallback) {
        ask(permissions) { granted, denied ->
            if (granted.isNotEmpty()) callback.onGranted(granted.toMutableList(), denied.isEmpty())
            if (denied.isNotEmpty()) callback.onDenied(denied.toMutableList(), isDoNotAskAgain(activity, denied))
        }
    }

    /** The permissions of the newer calls, by their platform names. */
    fun permissions(permissions: List<IPermission>): XXPermissions = apply {
        this.requested += permissions
        this.permissions += permissions.map { it.getPermissionName() }
    }

    /** Told when a request starts and ends, and asked before it asks the platform. */
    fun description(description: SplitCallback): XXPermissions = apply { this.description = description }

    /** Reports the granted and the denied permissions of [permissions]. */
    fun request(callback: SplitResultCallback) {
        val missing = requested.filter { !isGranted(activity, it.getPermissionName()) }
        val result = { denied: List<String> ->
            callback.onResult(requested.filter { it.getPermissionName() !in denied }, requested.filter { it.getPermissionName() in denied })
        }
        val description = description
        if (missing.isEmpty() || description == null) return ask(permissions) { _, denied -> result(denied) }
        description.onSplitsPending(activity, missing, {
            description.onSplitsChanged(activity, missing)
            ask(permissions) { _, denied ->
                description.onSplitsCleared(activity, missing)
                result(denied)
            }
        }, { result(missing.map { it.getPermissionName() }) })
    }

    /** Asks the platform for those of [names] not yet granted, then reports granted and denied ones. */
    private fun ask(names: List<String>, done: (granted: List<String>, denied: List<String>) -> Unit) {
        val missing = names.filter { !isGranted(activity, it) }
        if (missing.isEmpty()) return done(names, emptyList())
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // The activity must be a ComponentActivity, or this cast throws ClassCastException,
        // whereas XXPermissions takes any Activity.
        launcher = (activity as ComponentActivity).activityResultRegistry.register(
            "XXPermissions#${count++}", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            val denied = missing.filter { result[it] != true }
            done(names.filter { it !in denied }, denied)
        }
        launcher.launch(missing.toTypedArray())
    }

    companion object {
        private var count = 0

        @JvmStatic
        fun with(activity: Activity) = XXPermissions(activity)

        /** Whether any of [permissions] is denied and the platform will not ask for it again. */
        @JvmStatic
        fun isDoNotAskAgainPermissions(activity: Activity, permissions: List<IPermission>): Boolean =
            isDoNotAskAgain(activity, permissions.map { it.getPermissionName() }.filter { !isGranted(activity, it) })

        private fun isGranted(activity: Activity, name: String) =
            ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED

        private fun isDoNotAskAgain(activity: Activity, denied: List<String>) =
            denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

        /** Opens the app's system settings page, where the permissions can be turned on. */
        @JvmStatic
        fun startPermissionActivity(activity: Activity, permissions: List<*>) = startPermissionActivity(activity)

        /**
         * The permissions passed to either overload are ignored, and the app's details page always
         * opens, whereas XXPermissions picks a settings page that matches the permissions given.
         */
        @JvmStatic
        fun startPermissionActivity(activity: Activity, vararg permissions: String) {
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }
}

interface OnPermissionCallback {
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
