/*
 * Builds a device identifier from three sources: the Android ID, the Build serial and a UUID
 * derived from Build fields. The non-blank sources are joined with "|" and hashed with SHA-1 into
 * lowercase hex. Each source catches its own exceptions and returns an empty string, so
 * getDeviceId simply skips that source. When nothing usable remains, or the hash is blank, a
 * random UUID without dashes is returned, and it differs on every call.
 */
package cn.dordano.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

import java.math.BigInteger
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.UUID

/**
 * @description 设备工具类，获取设备唯一标识
 */
object DeviceUtils {
    /**
     * @desc 获取 AndroidID
     */
    @SuppressLint("HardwareIds")
    private fun Context.getAndroidId(): String {
        return try {
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * @desc 根据设备 Build 信息生成伪唯一值字符串
     */
    fun getUniqueId(): String {
        return try {
            // Each term is a field length modulo 10, so it appends exactly one decimal digit to
            // the fixed prefix. For example, a BOARD of length 13 contributes "3".
            val s = "3883756" +
                    Build.BOARD.length % 10 + Build.BRAND.length % 10 +
                    Build.DEVICE.length % 10 + Build.HARDWARE.length % 10 +
                    Build.ID.length % 10 + Build.MODEL.length % 10 +
                    Build.PRODUCT.length % 10 + Build.SERIAL.length % 10
            // This string's hashCode becomes the UUID's high 64 bits and the serial's hashCode
            // becomes the low bits, each sign-extended from Int.
            UUID(s.hashCode().toLong(), Build.SERIAL.hashCode().toLong()).toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * @desc 获取SerialNo
     */
    @SuppressLint("MissingPermission")
    fun getSerial(): String {
        return try {
            Build.SERIAL
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 系统版本是否为 Android 14（API 34）及以上
     */
    fun isAndroid14OrAbove(): Boolean = Build.VERSION.SDK_INT >= 34

    /**
     * 系统版本是否为 Android 13（API 33）及以上
     */
    fun isAndroid13OrAbove(): Boolean = Build.VERSION.SDK_INT >= 33

    private fun String.sha1Bytes(): ByteArray {
        return try {
            // If the digest algorithm cannot be obtained, the catch returns an empty byte array
            // instead of throwing.
            val digest = MessageDigest.getInstance("SHA1")
            digest.reset()
            digest.update(toByteArray(StandardCharsets.UTF_8))
            digest.digest()
        } catch (_: Exception) {
            "".toByteArray()
        }
    }

    private fun ByteArray.toHexString(): String {
        // The bytes are read as a positive BigInteger, so leading zero nibbles are dropped. A
        // digest whose first byte is 0x0A therefore yields 39 hex characters instead of 40.
        return BigInteger(1, this).toString(16)
    }

    /**
     * 获取设备ID，返回 AndroidID|SerialNo|UniqueId 拼接后的 SHA1 十六进制值，均为空时返回随机 UUID
     */
    fun Context.getDeviceId(): String {
        val sb = StringBuilder()
        val androidId = getAndroidId()
        val serial = getSerial()
        val uniqueId = getUniqueId().replace("-", "")
        if (androidId.isNotBlank()) {
            sb.append(androidId)
        }
        if (serial.isNotBlank()) {
            // A separator is written only after existing content. For example, a blank Android ID
            // with serial "abc" and unique id "u1" gives "abc|u1".
            if (sb.isNotBlank()) {
                sb?.append("|")
            }
            sb.append(serial)
        }
        if (uniqueId.isNotBlank()) {
            if (sb.isNotBlank()) {
                sb?.append("|")
            }
            sb.append(uniqueId)
        }
        if (sb.isNotBlank()) {
            try {
                val e = sb.toString().sha1Bytes().toHexString()
                if (e.isNotBlank()) {
                    return e
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return UUID.randomUUID().toString().replace("-", "")
    }
}
