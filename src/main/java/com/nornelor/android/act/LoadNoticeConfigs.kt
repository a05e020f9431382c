@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.nornelor.android.act

import D0.i0_2

import M3.a_2
import M3.c

import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.entity.MessageConfigV2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import state.ContentState

import v7.I_2
import v7.P0_2
import v7.P_2
import v7.X_2
import v7.g_2

/** Loads the notice configs and moves the page to success or empty. */
internal class LoadNoticeConfigs(
    private val contentState: ContentState,
    private val netConfigs: i0_2,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<I_2, Continuation<Any?>, Any?> {
    /**
     * 0 means not started and 1 means waiting for the request result. Any other value throws.
     */
    private var label = 0
    private var scope: Any? = null

    override fun invoke(p1: I_2, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as LoadNoticeConfigs).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each run gets its own copy holding the scope, while contentState and netConfigs are
        // shared with the original.
        val copy = LoadNoticeConfigs(contentState, netConfigs, completion as Continuation<Any?>)
        copy.scope = value
        return copy as Continuation<Unit>
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val response: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                val coroutineScope = scope as I_2
                val deferred: P_2 = a_2(
                    g_2.b(
                        coroutineScope,
                        X_2.b().plus(P0_2.b(null, 1, null)),
                        null,
                        FetchNoticeConfigRequest("GetNoticeConfig", null, null, null),
                        2,
                        null,
                    )
                )
                // label is set to 1 before c(this), so a resume enters the branch that reads the
                // result.
                label = 1
                response = deferred.c(this)
                if (response === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // getOrThrow rethrows a failed request, so neither state below is set.
            1 -> response = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Null data moves the page to empty and leaves netConfigs unchanged. An empty non-null
        // list still counts as success.
        val configs = (response as BaseResult<*>).data as List<MessageConfigV2>?
        if (configs != null) {
            // The list is stored before the state becomes success.
            writeNetConfigs(netConfigs, configs)
            contentState.update(ContentState.success(configs))
        } else {
            contentState.update(ContentState.empty())
        }
        return Unit
    }
}
