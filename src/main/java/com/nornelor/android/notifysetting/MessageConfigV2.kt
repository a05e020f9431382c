/*
 * Holds one serializable message setting: its description, its name and an open flag that defaults
 * to 0.
 */
package com.nornelor.android.notifysetting

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MessageConfigV2(val configDesc:String, val configName:String,var open:Int = 0)
/***
 * 		用户消息配置实体
 */
