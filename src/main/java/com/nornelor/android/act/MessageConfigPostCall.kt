/*
 * Sends a blocking POST whose JSON body is the given object, then converts the response into
 * BaseResult<MessageConfig?>. Setup matches the GET call except for the body. The body is
 * serialized before the caller's configRequest and the global interceptor run, so either of them
 * can replace it.
 */
package com.nornelor.android.act

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType

import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.entity.MessageConfig

import java.util.concurrent.CancellationException

import androidutil.json
import kotlinx.serialization.serializer

import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend fun MessageConfigPostCall(
    url: String,
    body: Any? = null,
    configRequest: ((@JvmSuppressWildcards BodyRequest).() -> Unit)? = null,
): BaseResult<MessageConfig?> {
    coroutineContext.ensureActive()
    val request = BodyRequest()
    request.setPath(url)
    request.setMethod(Method.POST)
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    // The serializer is looked up from the object's runtime class. A null body sends no JSON, and
    // a serialization failure throws before any request is sent.
    body?.let { request.json(json.encodeToString(serializer(it.javaClass), it)) }
    configRequest?.invoke(request)

    NetConfig.requestInterceptor?.interceptor(request)

    request.okHttpRequest.setKType(typeOf<BaseResult<MessageConfig?>>())
    val okRequest = request.buildRequest()
    val call = request.okHttpClient.newCall(okRequest)
    val response = call.execute()

    try {
        return response.request.converter
            .convert(typeOf<BaseResult<MessageConfig?>>().javaType, response) as BaseResult<MessageConfig?>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // Wrapping keeps the response attached to unexpected converter failures, while
        // cancellation and NetException propagate unchanged.
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
