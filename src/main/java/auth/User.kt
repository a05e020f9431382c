/*
 * Holds a user's profile and session fields in one record that can be passed between Android
 * components as a Parcelable and encoded with kotlinx.serialization.
 */
package auth

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized type name apart from the Kotlin class name, and the defaults let
 * decoding fill absent fields with empty strings or zero.
 */
@Parcelize
@Serializable
@SerialName("com.nornelor.android.common.entity.User")
data class User(
        var username: String = "",
        var account: String = "",
        var portraiturl: String = "",

        var mobile: String = "",

        var companyname: String = "",

        var companyhost: String = "",

        var deptname: String = "",
        var myposition: String = "",

        var token: String = "",

        var userid: String = "",
        var registrationid: String = "",
        var isnewattendance: Int = 0,
        var isNewNoticeConfig: Int = 0,
        val isHaveScan: Int = 0,
        val redirectUrl: String = ""

) : Parcelable
