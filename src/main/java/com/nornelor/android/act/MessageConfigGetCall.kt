/*
 * Fetches the message configuration with a blocking GET and converts the response body into
 * BaseResult<MessageConfig?>. The caller's setup runs before the global interceptor, so the
 * interceptor sees the final request.
 */
package com.nornelor.android.act

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType

import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.entity.MessageConfig

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
suspend fun MessageConfigGetCall(
    url: String,
    tag: Any? = null,
    configRequest: ((@JvmSuppressWildcards UrlRequest).() -> Unit)? = null,
): BaseResult<MessageConfig?> {
    // A cancelled coroutine fails here before any request is built.
    coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(url)
    // A GET sends no body; its second argument is the request's tag, which the caller here leaves null.
    request.setMethod(Method.GET)
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    configRequest?.invoke(request)

    NetConfig.requestInterceptor?.interceptor(request)

    request.okHttpRequest.setKType(typeOf<BaseResult<MessageConfig?>>())
    val okRequest = request.buildRequest()
    val call = request.okHttpClient.newCall(okRequest)
    // Blocks the thread until the response arrives; failures from this call happen outside the try
    // and reach the caller unwrapped.
    val response = call.execute()

    try {
        // Cancellation and the library's own NetException pass through unchanged; anything else
        // the converter throws is wrapped, together with the response, in ConvertException.
        return response.request.converter
            .convert(typeOf<BaseResult<MessageConfig?>>().javaType, response) as BaseResult<MessageConfig?>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
