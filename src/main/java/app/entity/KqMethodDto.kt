/*
 * Serializable holder of two optional strings, lng and lat, each defaulting to null.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable
data class KqMethodDto(
    val lng:String? = null,
    val lat:String? = null
)
