/*
 * Fetches the notice config list in one blocking call. invoke clones the lambda through create,
 * binding the scope. invokeSuspend then builds a POST BodyRequest, runs the optional block and the
 * global interceptor, executes it through OkHttp and converts the body to BaseResult of a nullable
 * config list. Nothing here suspends, so label stays 0.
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
import com.nornelor.android.entity.MessageConfigV2

import java.util.concurrent.CancellationException

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/** POST request whose body converts to a list of notice configs. */
internal class FetchNoticeConfigRequest(
    private val path: String,
    private val tag: Any?,
    private val block: ((BodyRequest) -> Unit)?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0
    /**
     * Holds the CoroutineScope passed to create; invokeSuspend casts it back.
     */
    private var scope: Any? = null

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as FetchNoticeConfigRequest).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = FetchNoticeConfigRequest(path, tag, block, completion as Continuation<Any?>)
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
        // ensureActive checks the context before any request is built.
        coroutineScope.coroutineContext.ensureActive()
        val request = BodyRequest()
        request.setPath(path)
        // Path, POST, the context's CoroutineExceptionHandler element and tag are all set before
        // block runs. block runs last and can change any of them.
        request.setMethod(Method.POST)
        // get returns null when the context has no CoroutineExceptionHandler, so the group may be
        // null.
        request.setGroup(coroutineScope.coroutineContext.get(CoroutineExceptionHandler))
        request.setTag(tag)
        block?.invoke(request)
        // The interceptor runs after block, so it sees and may override what block set.
        NetConfig.requestInterceptor?.interceptor(request)
        val builder = request.okHttpRequest
        // The result type is set on the builder before buildRequest, so the built request carries
        // it to the converter read below.
        builder.setKType(typeOf<BaseResult<List<MessageConfigV2>?>>())
        val okRequest = request.buildRequest()
        // execute() blocks until the response arrives or fails; an IOException it throws is
        // outside the try and reaches the caller unwrapped.
        val response = request.okHttpClient.newCall(okRequest).execute()
        try {
            val converter = response.request.converter
            // A converter result that is not a BaseResult fails this cast inside the try and is
            // wrapped as ConvertException below.
            return converter.convert(typeOf<BaseResult<List<MessageConfigV2>?>>().javaType, response)
                as BaseResult<List<MessageConfigV2>?>
        } catch (e: CancellationException) {
            // Cancellation and the library's own NetException pass through unchanged; only other
            // throwables are wrapped with the response.
            throw e
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, "An unexpected error occurred in the converter", e)
        }
    }
}
