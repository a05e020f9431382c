package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

// kotlinx.coroutines calls in the shapes the state-machine coroutine bodies of .act make: defaults
// chosen by a mask (a null argument standing for a default one), or a raw continuation.

@Suppress("UNCHECKED_CAST")
fun asyncWithDefaults(
    scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart?,
    block: Function2<CoroutineScope, Continuation<Any?>, Any?>, mask: Int, marker: Any?,
): Deferred<Any?> = scope.async(context, start ?: CoroutineStart.DEFAULT, block as suspend CoroutineScope.() -> Any?)

/** await, called with the caller's continuation: the result, or COROUTINE_SUSPENDED. */
fun Deferred<Any?>.awaitWithContinuation(completion: Continuation<Any?>): Any? =
    Deferred<Any?>::await.startCoroutineUninterceptedOrReturn(this, completion)
