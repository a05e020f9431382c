package com.nornelor.android.entity

import kotlinx.serialization.Serializable

/**
 * How the user may punch now (GetKqMethod): 0 without location, 1 by location, 2 with a photo
 * and remark, 3 field work, 4 no punch needed, 5 cannot punch (the remark says why); isNeedPhoto
 * 1 asks types 0 and 1 for a photo.
 */
@Serializable
data class AttendanceType(
    val attendanceType: Int,
    val attendanceTypeName: String = "",
    val attendanceTypeRemark: String? = null,
    val isNeedPhoto: Int = 0,
)
