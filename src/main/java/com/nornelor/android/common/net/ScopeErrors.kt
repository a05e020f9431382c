/*
 * Turns any error caught by a Net scope into an ApiException with a message that can be shown,
 * then hands it to a block. The default block gives NetConfig.errorHandler the original exception,
 * taken from the cause. Only an ApiException without a cause is shown as a toast.
 */
package com.nornelor.android.common.net

import androidutil.ToastUtils
import app.net.AppStrings
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.scope.AndroidScope
import exception.ApiException
import java.net.UnknownHostException

/**
 * Hands the scope's error to [block] as an ApiException with a readable message: the server's
 * message for an error reply, a short text for a network failure. Without a block the error
 * as raised (the request's own exception, which the handler tells apart) goes to
 * NetConfig.errorHandler; an ApiException the app raised itself shows its own message.
 */
fun AndroidScope.onError(
    block: (ApiException) -> Unit = { e -> e.cause?.let(NetConfig.errorHandler::onError) ?: ToastUtils.showError(e) },
): AndroidScope = catch { block(it.toApiException()) }

fun Throwable.toApiException(): ApiException {
    // An ApiException passes through unchanged, keeping its own message and cause.
    if (this is ApiException) return this
    // The first matching branch wins, so NetException, checked last before else, only takes what
    // the branches above it did not. ResponseException keeps the message ResultConverter built,
    // and a timeout's message is formatted into its text.
    val text = when (this) {
        is ResponseException -> return ApiException(message ?: NetConfig.app.getString(AppStrings.httpFailure), this)
        is UnknownHostException -> AppStrings.hostError
        is NetConnectException -> AppStrings.netConnectError
        is NetSocketTimeoutException -> return ApiException(NetConfig.app.getString(AppStrings.netTimeout, message), this)
        is ConvertException -> AppStrings.convertError
        is RequestParamsException -> AppStrings.requestParamsError
        is ServerResponseException -> AppStrings.serverError
        is NetException -> AppStrings.netError
        else -> return ApiException(message ?: NetConfig.app.getString(AppStrings.otherError), this)
    }
    // The remaining branches share this step: a fixed string resource, with the original exception
    // kept as the cause.
    return ApiException(NetConfig.app.getString(text), this)
}
