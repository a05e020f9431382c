/*
 * Serializable holder of a single required day string with no default value.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class KqRecordDto(
    val day:String
)
