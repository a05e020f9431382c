@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.nornelor.android.act

import D0.i0_2

import M3.a_2
import M3.c

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import v7.I_2
import v7.P0_2
import v7.P_2
import v7.X_2
import v7.g_2

/** Posts the new switch value and stores it in the row state once saved. */
internal class SaveNoticeConfig(
    private val open: Boolean,
    private val configState: i0_2,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<I_2, Continuation<Any?>, Any?> {
    private var label = 0
    private var scope: Any? = null

    override fun invoke(p1: I_2, p2: Continuation<Any?>): Any? =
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
                val coroutineScope = scope as I_2
                // configName is read from configState when the body is built, not when this
                // builder is created.
                val params = PostParamsBuilder(open, configState)
                val deferred: P_2 = a_2(
                    g_2.b(
                        coroutineScope,
                        X_2.b().plus(P0_2.b(null, 1, null)),
                        null,
                        SaveNoticeConfigRequest("SavNoticeConfig", null, params, null),
                        2,
                        null,
                    )
                )
                // label is set to 1 before c(this), so a resume goes to the result branch.
                label = 1
                if (deferred.c(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // getOrThrow rethrows a failed save, so the write below is skipped.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The row changes only after the server call returns. open is stored as 1 or 0, never as a
        // Boolean.
        writeConfig(configState, getConfig(configState).copy(open = if (open) 1 else 0))
        return Unit
    }
}
