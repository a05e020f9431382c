package com.nornelor.android.entity

import kotlinx.serialization.Serializable

/**
 * 用户消息配置（system/message/config 接口的字段名）：七类消息各一个开关，1 为开启
 */
@Serializable
data class MessageConfig(
    val stOpen: Int = 0,
    val xwOpen: Int = 0,
    val bjOpen: Int = 0,
    val xjOpen: Int = 0,
    val xxOpen: Int = 0,
    val hyOpen: Int = 0,
    val hmOpen: Int = 0,
)
