package com.nornelor.android.act

import androidx.compose.runtime.MutableState

import exception.ApiException

import androidutil.ToastUtils as ToastUtil

/** Shows the error and puts the switch back to its previous value. */
internal class SaveFailureHandler(
    private val open: Boolean,
    private val configState: MutableState<Any?>,
) : Function1<ApiException, Unit> {

    private fun onSaveFailure(it: ApiException) {
        ToastUtil.show(it.message)
        // Stores the opposite of open: a failed switch-on stores 0, and a failed switch-off stores
        // 1.
        writeConfig(configState, getConfig(configState).copy(open = if (open) 0 else 1))
    }

    override fun invoke(error: ApiException) {
        onSaveFailure(error)
    }
}
