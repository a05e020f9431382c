/*
 * Holds one contact's profile as seven text fields, each starting as the same placeholder string.
 * It can be serialized with kotlinx.serialization and passed between Android components as a
 * Parcelable. writeToParcel writes the strings in constructor order and ParcelCreator reads them
 * back in that same order, so the two must change together.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class ContactsModel(
    var portraiturl: String = "暂无",//头像地址
    var username: String = "暂无",
    var companyname: String = "暂无",
    var phone: String = "暂无",
    var shortphone: String = "暂无",
    var deptname: String = "暂无",
    var myposition: String = "暂无",
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel; adding or moving a field on
     * only one side shifts every later value into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(portraiturl);
        dest.writeString(username);
        dest.writeString(companyname);
        dest.writeString(phone);
        dest.writeString(shortphone);
        dest.writeString(deptname);
        dest.writeString(myposition);
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactsModel> = ParcelCreator()
    }


    class ParcelCreator : Parcelable.Creator<ContactsModel> {
        override fun createFromParcel(parcel: Parcel): ContactsModel {
            return ContactsModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ContactsModel?> {
            return arrayOfNulls<ContactsModel>(size)
        }
    }
}
