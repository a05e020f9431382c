/*
 * Receives a switch's new value and starts SaveNoticeConfig in a dialog scope bound to the
 * activity. SaveFailureHandler is given as the error handler that restores the prior value.
 */
package com.nornelor.android.act

import androidx.compose.runtime.MutableState

import coroutine.scopeDialogWithDefaults

import com.nornelor.android.common.net.ScopeExt

/** Saves a switched config and reverts the switch if saving fails. */
internal class ToggleHandler(
    private val act: NotifySettingV2Act,
    private val configState: MutableState<Any?>,
) : Function1<Boolean, Unit> {

    private fun saveConfig(open: Boolean) {
        ScopeExt.onError(
            scopeDialogWithDefaults(act, null, null, null, SaveNoticeConfig(open, configState, null), 7, null),
            SaveFailureHandler(open, configState),
        )
    }

    override fun invoke(open: Boolean) {
        saveConfig(open)
    }
}
