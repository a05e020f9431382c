package jsonutil

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

/** The value of [key] as a boolean (true, or "true"); false when absent or of another kind. */
fun JsonObject.getBoolean(key: String): Boolean = (this[key] as? JsonPrimitive)?.booleanOrNull ?: false
