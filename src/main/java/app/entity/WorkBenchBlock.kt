/*
 * Holds a titled block with an optional item list that can be serialized with kotlinx or sent
 * through an Android Parcel. writeToParcel and WorkBenchBlockCreator must agree on the field
 * order: the title, the null flag, then the size and each item. Items are read back through
 * WorkBenchItem.CREATOR.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.nornelor.android.entity.WorkBenchBlock")
data class WorkBenchBlock(var title: String = "", var items: List<WorkBenchItem>? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // 0 marks a null list, 1 is followed by the size and the items
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items!!.size)
            items!!.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = WorkBenchBlockCreator()
    }

    class WorkBenchBlockCreator : Parcelable.Creator<WorkBenchBlock> {

        override fun createFromParcel(parcel: Parcel): WorkBenchBlock {
            val title = parcel.readString()!!
            val items= mutableListOf<WorkBenchItem>()
            // A 0 flag returns a null list at once. An empty list is written as flag 1 and size 0,
            // so it comes back as an empty list rather than null.
            if(parcel.readInt()==0){
                return WorkBenchBlock(title,null)
            }else{
                val listSize = parcel.readInt()
                for (i in 0 until listSize){
                    items.add(WorkBenchItem.CREATOR.createFromParcel(parcel))
                }
            }
            return WorkBenchBlock(title, items)
        }

        override fun newArray(size: Int): Array<WorkBenchBlock?> {
            return arrayOfNulls(size)
        }
    }
}
