/*
 * Edits DataStore preferences through a mutable copy and returns the Preferences that updateData
 * produces.
 */
package datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * 通过 DataStore 更新数据：把 Preferences 转成 MutablePreferences，交给 block 修改后返回它
 */
object PreferencesEdit {

    /**
     * Runs inside updateData, so reading, changing and writing happen as one update; if block
     * throws, nothing is written.
     */
    @JvmStatic
    suspend fun edit(dataStore: DataStore<Preferences>, block: suspend (MutablePreferences) -> Unit) =
        dataStore.updateData { ec: Preferences ->
            val v = ec.toMutablePreferences()
            // block can only change v in place; returning v hands it back.
            block(v)
            v
        }
}
