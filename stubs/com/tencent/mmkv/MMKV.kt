package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

/**
 * Stand-in for Tencent MMKV (`com.tencent:mmkv`), whose native library cannot load on the JVM.
 * The same calls are answered from the app's SharedPreferences file "mmkv.<id>". Numbers are kept
 * as longs, so a value written as Long reads back through decodeInt as MMKV's varints do;
 * Parcelables are kept as their marshalled bytes.
 */
class MMKV private constructor(private val id: String) {

    /**
     * Before initialize, defaultMMKV still succeeds, and the first read or write throws
     * NullPointerException here, whereas MMKV refuses in defaultMMKV itself.
     */
    private val prefs: SharedPreferences
        get() = context!!.getSharedPreferences("mmkv.$id", Context.MODE_PRIVATE)

    fun encode(key: String, value: String?): Boolean = commit { putString(key, value) }
    fun encode(key: String, value: Boolean): Boolean = commit { putBoolean(key, value) }
    fun encode(key: String, value: Int): Boolean = commit { putLong(key, value.toLong()) }
    fun encode(key: String, value: Long): Boolean = commit { putLong(key, value) }
    fun encode(key: String, value: Float): Boolean = commit { putFloat(key, value) }
    fun encode(key: String, value: Double): Boolean = commit { putString(key, value.toString()) }
    fun encode(key: String, value: ByteArray?): Boolean =
        commit { putString(key, value?.let { Base64.encodeToString(it, Base64.NO_WRAP) }) }

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return commit { remove(key) }
        val parcel = Parcel.obtain()
        return try {
            value.writeToParcel(parcel, 0)
            encode(key, parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun decodeInt(key: String, defaultValue: Int): Int = prefs.getLong(key, defaultValue.toLong()).toInt()

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = prefs.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) } ?: return null
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    fun removeValuesForKeys(keys: Array<out String>) {
        commit { keys.forEach { remove(it) } }
    }

    private inline fun commit(block: SharedPreferences.Editor.() -> Unit): Boolean =
        prefs.edit().apply(block).commit()

    companion object {
        private var context: Context? = null

        /** Keeps the application context; the store's file is looked up on each call. */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = MMKV("mmapID")
    }
}
