/*
 * Holds three optional login strings, which can be serialized with kotlinx.serialization or passed
 * between Android components in a Parcel. writeToParcel and the private creator must use the same
 * field order.
 */
package app.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class LoginDto(
    val simpleCode: String? = null,
    val mobile: String? = null,
    val smsCode: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(simpleCode)
        dest.writeString(mobile)
        dest.writeString(smsCode)
    }

    private class LoginDtoCreator : Parcelable.Creator<LoginDto> {
        override fun createFromParcel(parcel: Parcel): LoginDto {
            // Reads follow the write order simpleCode, mobile, smsCode, and a null written for any
            // field is read back as null.
            return LoginDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginDto?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginDto> = LoginDtoCreator()
    }
}
