/*
 * Serializable message setting with a name, a description and a mutable open value defaulting to
 * 0.
 */
package com.nornelor.android.entity

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class MessageConfigV2(
    val configDesc: String,
    val configName: String,
    var open:Int = 0,
)
