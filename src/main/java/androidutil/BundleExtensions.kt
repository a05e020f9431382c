/*
 * Bundle reads that accept a null receiver: a null bundle returns the default, so null.getInt("n")
 * gives 0.
 */
package androidutil

import android.os.Bundle

fun Bundle?.getInt(key: String, defaultValue: Int = 0): Int {
    return this?.getInt(key, defaultValue) ?: defaultValue
}

fun Bundle?.getString(key: String, default: String = ""): String {
    return this?.getString(key, default) ?: default
}
