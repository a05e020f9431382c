package com.nornelor.android.act

import O3.a_2
import O3.d
import O3.d_2
import O3.f_2
import O3.g_2

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException

import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.entity.MessageConfig

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import v7.F_2
import v7.i

@OptIn(ExperimentalStdlibApi::class)
suspend fun MessageConfigGetCall(
    url: String,
    body: Any? = null,
    configRequest: ((@JvmSuppressWildcards a_2).() -> Unit)? = null,
): BaseResult<MessageConfig?> {
    coroutineContext.i()
    val request = g_2()
    request.l(url)
    // A GET still passes body through to the request; the caller here passes null.
    request.k(d_2.GET)
    request.i(coroutineContext[F_2.i0])
    request.m(body)
    configRequest?.invoke(request)

    NetConfig.requestInterceptor?.interceptor(request)

    request.g().d(typeOf<BaseResult<MessageConfig?>>())
    val okRequest = request.b()
    val call = request.f().newCall(okRequest)
    // execute() is OkHttp's blocking call, so this suspend function holds its thread until the
    // response arrives.
    val response = call.execute()

    // Cancellation and NetException pass through unchanged, so cancelling still works. Any other
    // converter failure is wrapped in ConvertException with the response attached.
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
