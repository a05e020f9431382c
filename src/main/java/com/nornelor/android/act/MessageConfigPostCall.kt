package com.nornelor.android.act

import O3.b_2
import O3.d
import O3.d_2
import O3.f_2

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException

import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.entity.MessageConfig

import java.util.concurrent.CancellationException

import androidutil.json
import kotlinx.serialization.serializer

import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import v7.F_2
import v7.i

@OptIn(ExperimentalStdlibApi::class)
suspend fun MessageConfigPostCall(
    url: String,
    body: Any? = null,
    configRequest: ((@JvmSuppressWildcards b_2).() -> Unit)? = null,
): BaseResult<MessageConfig?> {
    coroutineContext.i()
    val request = b_2()
    request.l(url)
    // This follows the same flow as MessageConfigGetCall, but as a POST whose body is the
    // MessageConfig to store.
    request.k(d_2.POST)
    request.i(coroutineContext[F_2.i0])
    body?.let { request.r(json.encodeToString(serializer(it.javaClass), it)) }
    configRequest?.invoke(request)

    NetConfig.requestInterceptor?.interceptor(request)

    request.g().d(typeOf<BaseResult<MessageConfig?>>())
    val okRequest = request.b()
    val call = request.f().newCall(okRequest)
    // execute() blocks, so the calling thread waits for the server's reply.
    val response = call.execute()

    // Cancellation and NetException are rethrown as they are. Everything else thrown while
    // converting becomes a ConvertException carrying the response.
    try {
        return f_2
            .a(response.request)
            .a(typeOf<BaseResult<MessageConfig?>>().javaType, response) as BaseResult<MessageConfig?>
    } catch (e: CancellationException) {
        throw e
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, "An unexpected error occurred in the converter", e)
    }
}
