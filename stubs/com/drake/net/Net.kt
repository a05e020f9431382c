// Stand-in for Drake Net's request functions (Net is not served): Get/Post start the request on
// the IO dispatcher and return a Deferred of the converted result. The call is made by OkHttp.
@file:OptIn(ExperimentalStdlibApi::class)

package com.drake.net

import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.exception.URLParseException
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.group
import com.drake.net.request.setKType
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

inline fun <reified M> CoroutineScope.Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null,
): Deferred<M> = request(UrlRequest(), Method.GET, path, tag, block, typeOf<M>())

inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null,
): Deferred<M> = request(BodyRequest(), Method.POST, path, tag, block, typeOf<M>())

/** Runs the request off the main thread; the scope's error handler marks its group. */
fun <R : BaseRequest, M> CoroutineScope.request(
    request: R,
    method: Method,
    path: String,
    tag: Any?,
    block: (R.() -> Unit)?,
    type: KType,
): Deferred<M> = async(Dispatchers.IO + SupervisorJob()) {
    coroutineContext.ensureActive()
    request.setPath(path)
    request.setMethod(method)
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    block?.invoke(request)
    request.execute(type)
}

/** Builds and sends the request (blocking) and converts the response to [type]. */
@Suppress("UNCHECKED_CAST")
fun <M> BaseRequest.execute(type: KType): M {
    NetConfig.requestInterceptor?.interceptor(this)
    okHttpRequest.setKType(type)
    val request = try {
        buildRequest()
    } catch (e: IllegalArgumentException) {
        throw URLParseException(null, e.message, e)
    }
    val response = okHttpClient.newCall(request).execute()
    try {
        return request.converter.convert<Any?>(type.javaType, response) as M
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    } finally {
        if (type.classifier != okhttp3.Response::class) response.close()
    }
}

/** Cancels the calls in flight that were started in [group] (a scope). */
fun cancelGroup(group: Any?) {
    NetConfig.runningCalls.removeAll { ref ->
        val call = ref.get() ?: return@removeAll true
        val match = call.request().group == group
        if (match) call.cancel()
        match
    }
}
