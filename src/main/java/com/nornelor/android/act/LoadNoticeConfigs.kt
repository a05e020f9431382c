/*
 * Loads the notice configs as a two-step coroutine state machine. Step 0 starts
 * FetchNoticeConfigRequest through asyncWithDefaults and awaits it, and step 1 takes the resumed
 * result. Both then fall through to the same tail. The tail writes the list into netConfigs and
 * moves contentState to success, or to empty when the result carries no data.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.nornelor.android.act

import androidx.compose.runtime.MutableState

import com.drake.net.internal.NetDeferred

import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.entity.MessageConfigV2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import coroutine.asyncWithDefaults
import coroutine.awaitWithContinuation

import state.ContentState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Loads the notice configs and moves the page to success or empty. */
internal class LoadNoticeConfigs(
    private val contentState: ContentState,
    private val netConfigs: MutableState<Any?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0
    private var scope: Any? = null

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as LoadNoticeConfigs).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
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
                val coroutineScope = scope as CoroutineScope
                // A new SupervisorJob is added to Dispatchers.IO on each run, and the request
                // lambda is passed without a completion.
                val deferred: Deferred<Any?> = NetDeferred(
                    asyncWithDefaults(
                        coroutineScope,
                        Dispatchers.IO.plus(SupervisorJob()),
                        null,
                        FetchNoticeConfigRequest("GetNoticeConfig", null, null, null),
                        2,
                        null,
                    )
                )
                // label is set to 1 before awaitWithContinuation(this), so a resume enters the branch
                // that reads the result.
                label = 1
                response = deferred.awaitWithContinuation(this)
                // When the await does not finish at once, control returns here and the next call
                // to invokeSuspend enters branch 1.
                if (response === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // getOrThrow rethrows a failed request, so neither state is written on that path.
            1 -> response = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null list goes to empty but an empty list does not: data = [] gives success with zero
        // rows, and data = null gives ContentState.empty().
        val configs = (response as BaseResult<*>).data as List<MessageConfigV2>?
        if (configs != null) {
            // The list is written before the state changes, so the list content already reads the
            // loaded configs.
            writeNetConfigs(netConfigs, configs)
            contentState.update(ContentState.success(configs))
        } else {
            contentState.update(ContentState.empty())
        }
        return Unit
    }
}
