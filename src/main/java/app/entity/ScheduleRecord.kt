/*
 * Holds a pair of time strings that can be serialized with kotlinx or written to an Android
 * Parcel, and is also written inside ScheduleInfo parcels.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.nornelor.android.entity.ScheduleRecord")
data class ScheduleRecord(val clockTime: String = "", val ruleTime: String = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(clockTime)
        out.writeString(ruleTime)
    }

    companion object {
        @JvmField
        val CREATOR = ScheduleRecordCreator()
    }

    class ScheduleRecordCreator : Parcelable.Creator<ScheduleRecord> {

        /**
         * Reads clockTime before ruleTime to match writeToParcel; the !! throws if either string
         * was read back as null.
         */
        override fun createFromParcel(parcel: Parcel): ScheduleRecord {
            val clockTime = parcel.readString()!!
            val ruleTime = parcel.readString()!!
            return ScheduleRecord(clockTime, ruleTime)
        }

        override fun newArray(size: Int): Array<ScheduleRecord?> {
            return arrayOfNulls(size)
        }
    }
}
