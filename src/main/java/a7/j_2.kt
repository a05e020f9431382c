package a7

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences as c
import androidx.datastore.preferences.core.Preferences as f_2

/**
 * 通过 x6.i_2 更新数据：把 f_2 经 d() 转成 c，交给 block 修改后返回该 c
 */
object j_2 {

    @JvmStatic
    suspend fun a(evaluator: DataStore<f_2>, block: suspend (c) -> Unit) =
        evaluator.updateData { ec: f_2 ->
            val v = ec.toMutablePreferences()
            // block can only change v in place; returning v hands it back.
            block(v)
            v
        }
}
