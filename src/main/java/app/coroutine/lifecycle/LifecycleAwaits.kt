/*
 * Suspends a coroutine until its lifecycle reaches STARTED, and re-registers an observer so the
 * lifecycle holds it only once.
 */
package app.coroutine.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** 挂起直到 Lifecycle 进入 STARTED 状态，然后自动移除监听器。 */
suspend fun Lifecycle.awaitStarted() {
    // This returns at once when the lifecycle is STARTED or RESUMED. A lifecycle that never starts
    // again, such as a destroyed one, keeps the caller suspended until it is cancelled.
    if (!currentState.isAtLeast(Lifecycle.State.STARTED)) {
        var observer: DefaultLifecycleObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                observer = object : DefaultLifecycleObserver {
                    override fun onStart(owner: LifecycleOwner) {
                        cont.resume(Unit)
                    }
                }
                addObserver(observer!!)
            }
        } finally {
            // 协程结束（正常唤醒或被取消）后，移除监听器，防止泄漏
            observer?.let { removeObserver(it) }
        }
    }
}

fun Lifecycle.observeThenRemove(observer: LifecycleObserver) {
    // 先移除，再添加 → 相当于确保只存在一个该监听器
    removeObserver(observer)
    // Adding the observer again replays events up to the current state, so a RESUMED lifecycle
    // sends ON_CREATE, ON_START and ON_RESUME to it anew.
    addObserver(observer)
}
