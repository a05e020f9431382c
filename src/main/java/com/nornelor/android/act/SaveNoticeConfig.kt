/*
 * Saves one switch change as a two-step coroutine. Step 0 starts SaveNoticeConfigRequest through
 * asyncWithDefaults with PostParamsBuilder as its body block and awaits it, and step 1 takes the
 * resumed result. Only on success does the shared tail write the new open value into the row's
 * config state; failures are left to the handler that ToggleHandler registers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.nornelor.android.act

import androidx.compose.runtime.MutableState

import com.drake.net.internal.NetDeferred

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import coroutine.asyncWithDefaults
import coroutine.awaitWithContinuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Posts the new switch value and stores it in the row state once saved. */
internal class SaveNoticeConfig(
    private val open: Boolean,
    private val configState: MutableState<Any?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    private var label = 0
    private var scope: Any? = null

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SaveNoticeConfig).invokeSuspend(Result.success(Unit))

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = SaveNoticeConfig(open, configState, completion as Continuation<Any?>)
        copy.scope = value
        return copy as Continuation<Unit>
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val coroutineScope = scope as CoroutineScope
                // The builder reads configName from configState when the request runs, not now.
                val params = PostParamsBuilder(open, configState)
                // A fresh SupervisorJob is combined with Dispatchers.IO for each save.
                val deferred: Deferred<Any?> = NetDeferred(
                    asyncWithDefaults(
                        coroutineScope,
                        Dispatchers.IO.plus(SupervisorJob()),
                        null,
                        SaveNoticeConfigRequest("SavNoticeConfig", null, params, null),
                        2,
                        null,
                    )
                )
                // label is set to 1 before awaitWithContinuation(this), so a resume goes to the result
                // branch.
                label = 1
                if (deferred.awaitWithContinuation(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // getOrThrow rethrows a failed save, so the write below is skipped and the row keeps
            // its old value.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // open = true stores 1 and false stores 0; copy keeps the other fields of the row's
        // config.
        writeConfig(configState, getConfig(configState).copy(open = if (open) 1 else 0))
        return Unit
    }
}
