/*
 * Extends Android's LruCache so that each removal, whether by eviction, remove or replacement, is
 * also reported to a callback that can be swapped and does nothing by default.
 */
package app.lru

import android.util.LruCache

class EntryRemovalLruCache(maxSize: Int) : LruCache<Any, Any>(maxSize) {

    @JvmField
    var onEntryRemoved: (Any?, Any?, Any?) -> Unit = DefaultRemovalListener
    fun setOnEntryRemoved(block: (Any?, Any?, Any?) -> Unit) {
        this.onEntryRemoved = block
    }

    override fun entryRemoved(evicted: Boolean, key: Any?, oldValue: Any?, newValue: Any?) {
        super.entryRemoved(evicted, key, oldValue, newValue)
        // The evicted flag is not passed on; the callback gets the key, the old value and the new
        // value, which is null unless put replaced the entry.
        onEntryRemoved(key, oldValue, newValue)
    }
}
