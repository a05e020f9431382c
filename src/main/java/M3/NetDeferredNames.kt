package M3

import com.drake.net.internal.NetDeferred
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred

// Net's Deferred wrapper under the short names the decompiled coroutine bodies of .act call.

typealias a_2 = NetDeferred<Any?>

/** await, called with the caller's continuation: the result, or COROUTINE_SUSPENDED. */
fun Deferred<Any?>.c(completion: Continuation<Any?>): Any? =
    Deferred<Any?>::await.startCoroutineUninterceptedOrReturn(this, completion)
