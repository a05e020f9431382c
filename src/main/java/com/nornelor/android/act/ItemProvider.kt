package com.nornelor.android.act

import com.nornelor.android.entity.MessageConfigV2

/** Maps a row index to the value [keyFn] gives for that config. */
internal class ItemProvider(
    private val keyFn: Function1<Any?, Any?>,
    private val list: List<MessageConfigV2>,
) : Function1<Int, Any?> {

    /**
     * Throws IndexOutOfBoundsException for an index outside list.
     */
    override fun invoke(idx: Int): Any? = keyFn(list[idx])
}
