package coroutine

import continuation.ScopedContinuation
import kotlin.coroutines.coroutineContext

/**
 * 任务执行
 */
abstract class SuspendRunner : SuspendTask {
    
    /**
     * The continuation is released on both the normal and the failing path, and a failure is
     * rethrown after release.
     */
    final override suspend fun execute(scope: TaskScope) {
        val scopedContinuation = ScopedContinuation(scope, coroutineContext)
        try {
            onExecute(scopedContinuation)
        } catch (e: Throwable) {
            // 释放资源续体
            scopedContinuation.releaseIntercepted()
            throw e
        }
        scopedContinuation.releaseIntercepted()
    }
    
    abstract suspend fun onExecute(scope: TaskScope)
    
}
