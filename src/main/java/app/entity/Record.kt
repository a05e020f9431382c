/*
 * Pairs a schedule name with its list of clock records, serialized under the fixed SerialName
 * string rather than the Kotlin class name.
 */
package app.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.nornelor.android.entity.Record")
data class Record(val clockRecord: List<ClockRecord>, val scheduleName: String)
