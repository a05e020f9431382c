/*
 * Delivers AuthEvent objects from any sender to lifecycle-bound listeners over one shared flow.
 * Senders call emit from a coroutine or post from plain code, and every active collector sees each
 * event. register starts one collector per owner and event class and filters the stream down to
 * that class. The registered map holds the owner and type pairs that are already listening, so
 * repeat calls add nothing.
 */
package app.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import auth.AuthEvent
import kotlinx.coroutines.Dispatchers
import java.util.WeakHashMap

public object EventBus {
    /**
     * There is no replay, so an event sent while nothing is collecting is lost; the 64 extra slots
     * let emit return without waiting on slow collectors.
     */
    private val events = MutableSharedFlow<AuthEvent>(extraBufferCapacity = 64)
    public val eventFlow: SharedFlow<AuthEvent> = events
    /**
     * Keys are weak, so an owner's set of event types is held no longer than the owner itself.
     */
    private val registered = WeakHashMap<LifecycleOwner, MutableSet<Class<*>>>()
    public suspend fun emit(event: AuthEvent) {
        events.emit(event)
    }
    public fun post(event: AuthEvent) {
        // Each post launches its own coroutine, so two posts made back to back may reach emit in
        // either order.
        CoroutineScope(Dispatchers.Default).launch {
            emit(event)
        }
    }
    @Suppress("UNCHECKED_CAST")
    public fun <T : AuthEvent> register(
        lifecycleOwner: LifecycleOwner,
        eventType: Class<T>,
        onReceive: (T) -> Unit
    ) {
        // A screen registering again for the same type (on each resume) keeps its one listener.
        if (!registered.getOrPut(lifecycleOwner) { mutableSetOf() }.add(eventType)) return
        lifecycleOwner.lifecycleScope.launch {
            // Collection stays active from CREATED until the owner is destroyed.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                eventFlow.collect { event ->
                    if (eventType.isInstance(event)) {
                        Logger.log("收到消息${eventType.simpleName}")
                        onReceive(event as T)
                    }
                }
            }
        }
    }
}
