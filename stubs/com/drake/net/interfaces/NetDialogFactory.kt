// Stand-in for Drake Net's dialog and error-handler hooks (Net is not served).
package com.drake.net.interfaces

import android.app.Dialog
import android.app.ProgressDialog
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.drake.net.NetConfig

/** Makes the dialog that scopeDialog shows while its block runs. */
fun interface NetDialogFactory {
    fun onCreate(activity: FragmentActivity): Dialog

    companion object DEFAULT : NetDialogFactory {
        @Suppress("DEPRECATION")
        override fun onCreate(activity: FragmentActivity): Dialog =
            ProgressDialog(activity).apply { setMessage("加载中") }
    }
}

/** Receives the errors of a scope that has no catch of its own. */
fun interface NetErrorHandler {
    fun onError(e: Throwable)

    companion object DEFAULT : NetErrorHandler {
        override fun onError(e: Throwable) {
            Log.e(NetConfig.TAG, e.message, e)
        }
    }
}
