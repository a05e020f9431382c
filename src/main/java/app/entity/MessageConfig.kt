/*
 * Holds seven integer counters, each of which defaults to zero when absent from serialized input.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class MessageConfig(
    val daiban: Int = 0,
    val zhihui: Int = 0,
    val jieshu: Int = 0,
    val xiaoxi: Int = 0,
    val huiyi: Int = 0,
    val xunjian: Int = 0,
    val gongzuorizhi: Int = 0
)
