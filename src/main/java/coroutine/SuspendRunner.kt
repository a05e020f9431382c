/*
 * Runs a subclass's task as a cold Flow: collect wraps the collector in SafeCollector (internal,
 * hence the Suppress), hands it to onExecute, then releases its intercepted continuation after
 * onExecute returns or throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

/**
 * 任务执行
 */
abstract class SuspendRunner : Flow<Any?> {
    
    final override suspend fun collect(scope: FlowCollector<Any?>) {
        // Binding to the collector's coroutineContext lets SafeCollector reject emissions made
        // from another context.
        val scopedContinuation = SafeCollector(scope, coroutineContext)
        try {
            onExecute(scopedContinuation)
        } catch (e: Throwable) {
            // 释放资源续体
            scopedContinuation.releaseIntercepted()
            // Rethrowing after release keeps the failure visible to the collector.
            throw e
        }
        scopedContinuation.releaseIntercepted()
    }
    
    /**
     * Emit results through scope.
     */
    abstract suspend fun onExecute(scope: FlowCollector<Any?>)
    
}
