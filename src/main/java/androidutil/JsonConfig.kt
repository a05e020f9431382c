/*
 * Holds one shared, tolerant Json instance: unknown keys are skipped, unusable values are coerced
 * to defaults, defaults are encoded, and NaN and Infinity are allowed. decode, JsonConfig.parse
 * and JsonConfig.decode all make the same call, which throws on malformed text or a non-object
 * root.
 */
package androidutil

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonObject

val json: Json = Json { configure() }

private fun JsonBuilder.configure() {
    ignoreUnknownKeys = true
    isLenient = true
    coerceInputValues = true
    encodeDefaults = true
    allowStructuredMapKeys = true
    allowSpecialFloatingPointValues = true
}

/**
 * 手动解析Json字符串
 */
fun String.decode(): JsonObject {
    return json.decodeFromString(this)
}

/** The callers that name the settings as an object: JsonConfig.json, JsonConfig.parse(text). */
object JsonConfig {
    val json: Json get() = androidutil.json

    fun parse(text: String): JsonObject = text.decode()

    fun decode(text: String): JsonObject = text.decode()
}
