/*
 * Wraps NotifySettingV2Act.backPressed as a no-argument function. invoke casts the bound receiver
 * to the activity and calls it, so the receiver must be that activity.
 */
package com.nornelor.android.act

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [NotifySettingV2Act.backPressed]. */
internal class BackPressedRef(
    receiver: Any,
) : FunctionReferenceImpl(
    0,
    receiver,
    NotifySettingV2Act::class.java,
    "backPressed",
    "backPressed()V",
    0,
),
 Function0<Any?> {
    private fun callBackPressed() {
        (receiver as NotifySettingV2Act).backPressed()
    }

    override fun invoke() {
        callBackPressed()
    }
}
