package com.nornelor.android.common.net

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
 * goes to NetConfig.errorHandler.
 */
fun AndroidScope.onError(
    block: (ApiException) -> Unit = { NetConfig.errorHandler.onError(it) },
): AndroidScope = catch { block(it.toApiException()) }

fun Throwable.toApiException(): ApiException = when (this) {
    is ApiException -> this
    is ResponseException -> ApiException(message ?: "请求失败", this)
    is UnknownHostException, is NetConnectException -> ApiException("网络连接失败，请检查网络", this)
    is NetSocketTimeoutException -> ApiException("连接超时，请稍后重试", this)
    is ConvertException -> ApiException("数据解析错误", this)
    is RequestParamsException -> ApiException("请求参数错误", this)
    is ServerResponseException -> ApiException("服务器错误", this)
    is NetException -> ApiException("网络异常", this)
    else -> ApiException(message ?: toString(), this)
}
