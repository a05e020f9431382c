package com.nornelor.android.act

import com.nornelor.android.entity.MessageConfigV2

/** Maps a row index to the content type [contentTypeOf] gives for that config. */
internal class ContentTypeByIndex(
    private val contentTypeOf: Function1<Any?, Any?>,
    private val list: List<MessageConfigV2>,
) : Function1<Int, Any?> {

    /**
     * Throws IndexOutOfBoundsException for an index outside list.
     */
    override fun invoke(idx: Int): Any? = contentTypeOf(list[idx])
}
