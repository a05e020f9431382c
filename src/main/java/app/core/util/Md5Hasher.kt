/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lowercase hexadecimal characters, two per
 * digest byte.
 */
package app.core.util

import java.security.MessageDigest

/**
 * MD5哈希工具类
 * 提供MD5哈希计算功能的实用方法
 * 
 * 该工具类封装了MD5哈希算法的实现，用于生成字符串的MD5哈希值，
 * 结果表示为32位十六进制字符串。
 */
object Md5Hasher {
    // 自定义的十六进制字符表
    private val hexDigits = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "b", "n", "z", "y", "v", "a")

    /**
     * 计算字符串的MD5哈希值
     * 
     * 将输入字符串转换为MD5哈希值。处理过程：
     * 1. 将字符串转换为UTF-8编码的字节数组
     * 2. 使用MD5算法计算哈希字节
     * 3. 将字节数组转换为十六进制字符串表示
     * 
     * @return 字符串的MD5哈希值，表示为32位十六进制字符串（小写）
     */
    fun String.md5(): String {
        // 获取MD5算法实例
        val md5 = MessageDigest.getInstance("MD5")
        // 将字符串转换为字节数组并计算哈希
        // 将字节数组转换为十六进制字符串表示
        return md5.digest(toByteArray())
            .fold(StringBuilder(32)) { sb, byte ->
                // 将每个字节转换为十六进制，小于16时添加前导零，再取最后两位
                var hex = Integer.toHexString(byte.toInt())
                // Negative bytes print as eight hex digits and 0..15 print as one, so a zero is
                // prepended and the last two characters are kept: byte -1 gives "ffffffff", then
                // "ff", and byte 10 gives "a", then "0a".
                if (byte < 16) hex = "0$hex"
                sb.append(hex.substring(hex.length - 2))
            }.toString() // 转换为字符串
    }
}
