/*
 * Carries one entry to be saved: checkTime and attendanceType must be given, while location,
 * locationName, remark and photobase64 default to empty strings and can be changed after
 * construction.
 */
package app.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.nornelor.android.entity.SaveKqRecordDto")
data class SaveKqRecordDto(
    val checkTime: String,
    var location: String = "",
    var locationName: String = "",
    val attendanceType: Int,
    var remark: String = "",
    var photobase64: String = ""
)
