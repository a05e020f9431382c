/*
 * Holds a key with a Float value; isSpecial falls back to 0 when decoded input omits it.
 */
package app.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.nornelor.android.entity.Report")
data class Report(val key: String, val value: Float, val isSpecial: Int = 0)
