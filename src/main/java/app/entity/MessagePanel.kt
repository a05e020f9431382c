/*
 * Carries a panel's name, a count and two URL strings, which can be serialized with
 * kotlinx.serialization or passed between Android components as a Parcel. The parcel layout is
 * string, int, string, string, and the creator reads back exactly that sequence.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MessagePanel(
    val panelName: String = "",
    val tipsCount: Int = 0,
    val directUrl: String = "",
    val imgUrl: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(panelName)
        dest.writeInt(tipsCount)
        dest.writeString(directUrl)
        dest.writeString(imgUrl)
    }

    private class MessagePanelCreator : Parcelable.Creator<MessagePanel> {
        override fun createFromParcel(parcel: Parcel): MessagePanel {
            // The fields are non-null, so writeToParcel never writes a null string and these reads
            // hold for parcels this class wrote.
            return MessagePanel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MessagePanel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessagePanel> = MessagePanelCreator()
    }
}
