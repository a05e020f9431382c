package com.nornelor.android.act

/** Gives no content type for a config row. */
internal object NoContentType : Function1<Any?, Void?> {
    /**
     * Returns null for every item, whatever it is given.
     */
    override fun invoke(p1: Any?): Void? = null
}
