/*
 * Holds a named list of schedule records plus an index, and can go through kotlinx serialization
 * or an Android Parcel. writeToParcel writes the name, the record count, each record through its
 * own writeToParcel, then stayIndex. ScheduleInfoCreator must read those fields back in exactly
 * that order, or later values are read from the wrong position.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.nornelor.android.entity.ScheduleInfo")
data class ScheduleInfo(val scheduleName: String = "", val scheduleRecord: List<ScheduleRecord> = emptyList(), val stayIndex: Int = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(scheduleName)
        // The count tells the creator how many records to read back; for example, two records
        // write 2 followed by two clockTime/ruleTime pairs.
        out.writeInt(scheduleRecord.size)
        scheduleRecord.forEach {
            it.writeToParcel(out, flags)
        }
        out.writeInt(stayIndex)
    }

    companion object {
        @JvmField
        val CREATOR = ScheduleInfoCreator()
    }

    class ScheduleInfoCreator : Parcelable.Creator<ScheduleInfo> {

        override fun createFromParcel(parcel: Parcel): ScheduleInfo {
            val scheduleName = parcel.readString()!!
            val listsize = parcel.readInt()
            val scheduleRecord = ArrayList<ScheduleRecord>(listsize)
            for (i in 0 until listsize) {
                scheduleRecord.add(ScheduleRecord.CREATOR.createFromParcel(parcel))
            }
            val stayIndex = parcel.readInt()
            return ScheduleInfo(scheduleName, scheduleRecord, stayIndex)
        }
        override fun newArray(size: Int): Array<ScheduleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
