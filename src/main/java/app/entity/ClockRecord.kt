package app.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One punch of a day (GetKqRecord): its time and place, the punch method (clockType, an
 * attendance type), its state (clockState with its name; 4 is an exception, handled on the web
 * page at processUrl) and remark.
 */
@Serializable
@SerialName("com.nornelor.android.entity.ClockRecord")
data class ClockRecord(
    val clockTime: String = "",
    val clockPlace: String = "",
    val clockType: Int = 0,
    val clockState: Int = 0,
    val clockStateName: String = "",
    val clockRemark: String = "",
    val processUrl: String = "",
)
