/*
 * Stores submitted events in a cache sized by recommendedMaxVerboseLogSize, each keyed by an
 * increasing sequence number. When the cache removes an entry, its old value is copied into a
 * weakly keyed map.
 */
package app.analytics.events

import app.lru.EntryRemovalLruCache
import app.runner.SafeRunner
import java.util.WeakHashMap

object EventLog {



    /**
     * Read only when registry is built, so changing it later leaves the cache capacity unchanged.
     */
    var recommendedMaxVerboseLogSize = 30

    var sequenceNumber = 0L
    val registry = EntryRemovalLruCache<String, Event>(recommendedMaxVerboseLogSize).apply {
        setOnEntryRemoved ( EvictionListener )
    }

    /**
     * 从 [registry] 移除时转存的事件
     */
    val removedEvents = WeakHashMap<String, Event?>()

    private object EvictionListener:(String, Event?, Event?) -> Unit {
        override fun invoke(key: String, oldValue: Event?, newValue: Event?) {
            removedEvents[key] = oldValue
        }

    }
    /**
     * 记录事件
     */
    fun submit(event: Event) =  SafeRunner.runSafely {
        registry.put((sequenceNumber++).toString(), event)
    }
}
