/*
 * Matches the entire string, so surrounding spaces or a +86 prefix fail.
 */
package androidutil

/** 手机号校验：中国大陆 11 位手机号 */
object PhoneValidator {
    private val mobile = Regex("^1[3-9]\\d{9}$")

    fun isValid(phone: String): Boolean = mobile.matches(phone)
}
