/*
 * Puts the onError extension behind an object, and ScopeExt is a second name for that same object;
 * unlike the extension, it takes no default block.
 */
package com.nornelor.android.common.net

import com.drake.net.scope.AndroidScope
import exception.ApiException

/** [onError] as a function of an object, the form the act screens call it in. */
object ResultHandler {
    fun onError(scope: AndroidScope, block: (ApiException) -> Unit): AndroidScope = scope.onError(block)
}

typealias ScopeExt = ResultHandler
