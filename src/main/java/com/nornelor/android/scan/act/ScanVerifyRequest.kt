package com.nornelor.android.scan.act

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Blocking POST executed on the calling thread. Cancellation is checked first, and the body is
 * converted to BaseResult<String?>.
 */
@OptIn(ExperimentalStdlibApi::class)
fun CoroutineScope.scanVerifyRequest(
	url: String,
	tag: Any? = null,
	configHttp: (http.RequestBuilder.()->Unit)? = null) : com.nornelor.android.common.net.BaseResult<String?> {
	coroutineContext.ensureActive()
	val request = http.RequestBuilder()
	request.setPath(url)
	request.setMethod(http.HttpMethod.POST)
	request.setGroup(coroutineContext[kotlinx.coroutines.CoroutineExceptionHandler])
	request.setTag(tag)
	configHttp?.invoke(request)
	com.drake.net.NetConfig.requestInterceptor?.interceptor(request)
	http.RequestTypeUtils.setResultType(request.requestBuilder(), typeOf<com.nornelor.android.common.net.BaseResult<String?>>())
	val okHttpRequest = request.buildRequest()
	val response = request.client().newCall(okHttpRequest).execute()
	// Cancellation and NetException pass through unchanged. Any other converter failure is wrapped
	// with the response.
	try {
		return http.ResponseConverter.of(response.request).convert(typeOf<com.nornelor.android.common.net.BaseResult<String?>>().javaType, response) as com.nornelor.android.common.net.BaseResult<String?>
	} catch (e: java.util.concurrent.CancellationException) {
		throw e
	} catch (e: com.drake.net.exception.NetException) {
		throw e
	} catch (e: Throwable) {
		throw com.drake.net.exception.ConvertException(response, "An unexpected error occurred in the converter", e)
	}
}
