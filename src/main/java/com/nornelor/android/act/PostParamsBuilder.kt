package com.nornelor.android.act

import androidx.compose.runtime.MutableState

import com.drake.net.request.BodyRequest

/** Adds the switch value and the config name to the save request. */
internal class PostParamsBuilder(
    private val open: Boolean,
    private val configState: MutableState<Any?>,
) : Function1<BodyRequest, Unit> {

    private fun applyPostParams(postParams: BodyRequest) {
        // open is sent as 1 or 0, the same encoding as MessageConfigV2.open, where 1 shows the
        // switch on.
        postParams.json(
            "open" to (if (open) 1 else 0),
            "configName" to getConfig(configState).configName,
        )
    }

    override fun invoke(request: BodyRequest) {
        applyPostParams(request)
    }
}
