/*
 * Sends a blocking POST to the given path through the drake Net request pipeline and converts the
 * reply into BaseResult<String?>. It checks that the coroutine is still active, builds the
 * BodyRequest, applies the caller's configuration and then the global request interceptor, and
 * records the target type for the converter.
 */
package com.nornelor.android.scan.act

import com.drake.net.request.converter
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
fun CoroutineScope.scanVerifyRequest(
	url: String,
	tag: Any? = null,
	configHttp: (com.drake.net.request.BodyRequest.()->Unit)? = null) : com.nornelor.android.common.net.BaseResult<String?> {
	coroutineContext.ensureActive()
	val request = com.drake.net.request.BodyRequest()
	request.setPath(url)
	request.setMethod(com.drake.net.request.Method.POST)
	// Groups the request under the scope's CoroutineExceptionHandler, or under null if the scope
	// has none.
	request.setGroup(coroutineContext[kotlinx.coroutines.CoroutineExceptionHandler])
	request.setTag(tag)
	configHttp?.invoke(request)
	com.drake.net.NetConfig.requestInterceptor?.interceptor(request)
	request.okHttpRequest.setKType(typeOf<com.nornelor.android.common.net.BaseResult<String?>>())
	val okHttpRequest = request.buildRequest()
	// execute() blocks the calling thread, so callers run this off the main thread, as
	// submitScanResult does on Dispatchers.Default.
	val response = request.okHttpClient.newCall(okHttpRequest).execute()
	try {
		// Cancellation and NetException pass through unchanged, and any other converter failure is
		// wrapped in a ConvertException that carries the response.
		return response.request.converter.convert(typeOf<com.nornelor.android.common.net.BaseResult<String?>>().javaType, response) as com.nornelor.android.common.net.BaseResult<String?>
	} catch (e: java.util.concurrent.CancellationException) {
		throw e
	} catch (e: com.drake.net.exception.NetException) {
		throw e
	} catch (e: Throwable) {
		throw com.drake.net.exception.ConvertException(response, "An unexpected error occurred in the converter", e)
	}
}
