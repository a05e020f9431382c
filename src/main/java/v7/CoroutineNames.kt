package v7

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

// kotlinx.coroutines under the short names the decompiled coroutine bodies of .act call (a null
// argument standing for a default one).

typealias I_2 = CoroutineScope
typealias P_2 = Deferred<Any?>

object X_2 {
    fun b(): CoroutineDispatcher = Dispatchers.IO
}

object P0_2 {
    fun b(parent: Job?, mask: Int, marker: Any?): CompletableJob = SupervisorJob(parent)
}

object g_2 {
    @Suppress("UNCHECKED_CAST")
    fun b(
        scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Any?>, Any?>, mask: Int, marker: Any?,
    ): Deferred<Any?> = scope.async(context, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Any?)
}

object F_2 {
    val i0 = CoroutineExceptionHandler
}

object w0_2 {
    fun i(context: CoroutineContext) = context.ensureActive()
}

fun CoroutineContext.i() = ensureActive()
