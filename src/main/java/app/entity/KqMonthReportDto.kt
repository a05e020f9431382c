/*
 * Serializable holder of a single required month string with no default value.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class KqMonthReportDto(
    val month:String
)
