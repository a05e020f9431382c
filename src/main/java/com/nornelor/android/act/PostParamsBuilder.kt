package com.nornelor.android.act

import D0.i0_2

import O3.b_2

/** Adds the switch value and the config name to the save request. */
internal class PostParamsBuilder(
    private val open: Boolean,
    private val configState: i0_2,
) : Function1<b_2, Unit> {

    private fun applyPostParams(postParams: b_2) {
        // open is sent as 1 or 0, the same encoding as MessageConfigV2.open, where 1 shows the
        // switch on.
        postParams.s(
            "open" to (if (open) 1 else 0),
            "configName" to getConfig(configState).configName,
        )
    }

    override fun invoke(b2: b_2) {
        val p1 = b2

        applyPostParams(p1)
    }
}
