/*
 * Parses and formats java.time dates with DateTimeFormatter. The formatting helpers build a new
 * formatter from the pattern on every call, so an invalid pattern throws IllegalArgumentException
 * at that point.
 */
package androidutil

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

// 获取开始年月
fun LocalDate.getStartOfYearMonth(): Int {
    return this.withMonth(1).monthValue
}

/**
 * Throws DateTimeParseException when the text does not match the formatter.
 */
fun DateTimeFormatter.parseDate(text: String): LocalDate {
    return LocalDate.parse(text, this)
}

fun LocalDate.formatDate(pattern: String): String {
    val formatter = DateTimeFormatter.ofPattern(pattern)
    return format(formatter)
}

fun LocalDateTime.formatDateTime(pattern: String): String {
    val formatter = DateTimeFormatter.ofPattern(pattern)
    return format(formatter)
}
