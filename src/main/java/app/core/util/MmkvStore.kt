package app.core.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV

/**
 * MMKV存储工具类
 * 提供键值对存储的实用方法，基于MMKV存储库
 * 
 * 该工具类封装了对MMKV存储的访问，提供按类型的读写操作。
 */
object MmkvStore {
    
    // MMKV实例，用于存储和读取键值对数据
    private var mmkv: MMKV = MMKV.defaultMMKV()


    /**
     * 保存键值对到MMKV
     * 根据值的类型自动选择合适的存储方法
     * 
     * @param key 存储键
     * @param any 要存储的值，支持String、Float、Boolean、Int、Long、Double、ByteArray和Parcelable类型
     */
    fun put(key: String, any: Any?) {
        // Null and any type not listed match no branch, so nothing is written and any value
        // already under the key stays as it was.
        when (any) {
            is String -> mmkv.encode(key, any)
            is Float -> mmkv.encode(key, any)
            is Boolean -> mmkv.encode(key, any)
            is Int -> mmkv.encode(key, any)
            is Long -> mmkv.encode(key, any)
            is Double -> mmkv.encode(key, any)
            is ByteArray -> mmkv.encode(key, any)
            is Parcelable -> mmkv.encode(key, any)
        }
    }

    /**
     * 获取布尔类型的键值对
     * 
     * @param key 键名
     * @param defValue 默认值，当键不存在时返回
     * @return 存储的布尔值或默认值
     */
    fun getBoolean(key: String, defValue: Boolean = false): Boolean {
        return mmkv.decodeBool(key, defValue)
    }

    /**
     * 获取整型的键值对
     * 
     * @param key 键名
     * @param defValue 默认值，当键不存在时返回，默认为0
     * @return 存储的整型值或默认值
     */
    fun getInt(key: String, defValue: Int = 0): Int {
        return mmkv.decodeInt(key, defValue)
    }

    /**
     * 获取Parcelable类型的键值对
     * 实现Parcelable接口的对象可以直接存储和读取
     * 
     * @param key 键名
     * @param tClass Parcelable类的Class对象
     * @return 存储的Parcelable对象或null
     */
    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>): T? {
        // The result is nullable, so callers must handle a key with no stored object.
        return mmkv.decodeParcelable(key, tClass)
    }

    /**
     * 获取字符串类型的键值对
     * 
     * @param key 键名
     * @param defaultValue 默认值，当键不存在时返回，默认为空字符串
     * @return 存储的字符串值或默认值
     */
    fun getString(key: String, defaultValue: String = ""): String {
        // The elvis keeps the result non-null even if MMKV returns null for the key.
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }

    /**
     * 删除指定的键值对
     * 可以同时删除多个键
     * 
     * @param key 要删除的键名列表
     */
    fun remove(vararg key: String) {
        // The vararg arrives as an Array<String>. Calling with no keys passes an empty array.
        mmkv.removeValuesForKeys(key)
    }
}
