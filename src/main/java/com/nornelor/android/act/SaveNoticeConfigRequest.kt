/*
 * Runs the save request in one blocking call. invokeSuspend builds a POST BodyRequest with path,
 * group and tag, and lets block add the body, here the PostParamsBuilder JSON. It then runs the
 * global interceptor, executes the request through OkHttp and converts the reply to
 * BaseResult<Nothing>. It never suspends, so execute blocks whichever thread runs it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.nornelor.android.act

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.converter
import com.drake.net.request.setKType
import com.nornelor.android.common.net.BaseResult

import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/** POST request whose body carries no data. */
internal class SaveNoticeConfigRequest(
    private val path: String,
    private val tag: Any?,
    private val block: ((BodyRequest) -> Unit)?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0
    private var scope: Any? = null

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SaveNoticeConfigRequest).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = SaveNoticeConfigRequest(path, tag, block, completion as Continuation<Any?>)
        copy.scope = value
        return copy as Continuation<Unit>
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        val coroutineScope = scope as CoroutineScope
        // A cancelled scope throws CancellationException here, before any request is built.
        coroutineScope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        request.setMethod(Method.POST)
        request.setGroup(coroutineScope.coroutineContext.get(CoroutineExceptionHandler))
        request.setTag(tag)
        // block runs after the defaults, so it can override path, method, group or tag.
        block?.invoke(request)
        NetConfig.requestInterceptor?.interceptor(request)
        val builder = request.okHttpRequest
        // BaseResult<Nothing> is set as the type before buildRequest; SaveNoticeConfig uses only
        // whether the conversion succeeds, not its value.
        builder.setKType(typeOf<BaseResult<Nothing>>())
        val okRequest = request.buildRequest()
        // An IOException from execute is outside the try and reaches the caller unwrapped.
        val response = request.okHttpClient.newCall(okRequest).execute()
        try {
            return response.request.converter
                .convert(typeOf<BaseResult<Nothing>>().javaType, response) as BaseResult<Nothing>
        } catch (e: CancellationException) {
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Any other converter failure, including a failed cast, is wrapped with the response.
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
