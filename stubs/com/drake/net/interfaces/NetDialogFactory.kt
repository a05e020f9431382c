// Stand-in for Drake Net's dialog and error-handler hooks (Net is not served).
package com.drake.net.interfaces

import android.app.Dialog
import androidx.fragment.app.FragmentActivity

/** Makes the dialog that scopeDialog shows while its block runs. */
fun interface NetDialogFactory {
    fun onCreate(activity: FragmentActivity): Dialog
}

/** Receives the errors of a scope that has no catch of its own. */
fun interface NetErrorHandler {
    fun onError(e: Throwable)
}
