/*
 * Every field defaults to null, so a reply that lacks one still decodes.
 */
package com.nornelor.android.common.net

import kotlinx.serialization.Serializable

/**
 * The reply envelope of every API call: code "200" on success, else an error code with the
 * server's message ("401": the session has expired). The converter turns an error code into a
 * ResponseException.
 */
@Serializable
data class BaseResult<T>(
    val code: String? = null,
    val message: String? = null,
    val data: T? = null,
) {
    /**
     * An exact string match: a null code, or any other text, counts as failure.
     */
    fun ok(): Boolean = code == SUCCESS

    companion object {
        const val SUCCESS = "200"
        const val TOKEN_EXPIRED = "401"
    }
}
