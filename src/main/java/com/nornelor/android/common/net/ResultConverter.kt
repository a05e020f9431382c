/*
 * Net calls convert once for each reply, passing the type the request expects. A successful reply
 * for a structured type is decoded here. A failing envelope is turned into an exception, so
 * callers only ever receive successful data.
 */
package com.nornelor.android.common.net

import androidutil.json
import app.support.EventBus
import auth.AuthEvent
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ResponseException
import com.drake.net.request.kType
import java.lang.reflect.Type
import kotlinx.serialization.serializer
import okhttp3.Response

/**
 * Decodes JSON replies with kotlinx.serialization into the type the request asked for; an
 * envelope whose code is not the success code becomes a ResponseException with the server's
 * message, and an expired session also sends ForceOffline. Plain types and HTTP errors are left
 * to Net's default converter.
 */
object ResultConverter : NetConverter {
    @Suppress("UNCHECKED_CAST")
    override fun <R> convert(succeed: Type, response: Response): R {
        // Non-2xx replies and raw String, ByteArray or Response requests go to the default
        // converter, so JSON decoding is never tried on them.
        if (!response.isSuccessful || succeed == String::class.java || succeed == ByteArray::class.java ||
            succeed == Response::class.java
        ) {
            return NetConverter.DEFAULT.convert(succeed, response)
        }
        // A missing body is decoded as an empty string.
        val body = response.body?.string().orEmpty()
        val type = response.request.kType
        // Uses the request's Kotlin type when it has one, and falls back to the Java Type
        // otherwise.
        val result = json.decodeFromString(if (type != null) serializer(type) else serializer(succeed), body)
        if (result is BaseResult<*> && !result.ok()) {
            // ForceOffline is posted before the throw, so it goes out even if the caller catches
            // the error.
            if (result.code == BaseResult.TOKEN_EXPIRED) EventBus.post(AuthEvent.ForceOffline)
            // When the server sends no message the code stands in, so a reply with code "500" and
            // no message reports "500".
            throw ResponseException(response, result.message ?: result.code)
        }
        return result as R
    }
}
