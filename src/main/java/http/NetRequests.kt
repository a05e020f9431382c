package http

import com.drake.net.convert.NetConverter
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter as requestConverter
import com.drake.net.request.setKType as setRequestKType
import kotlin.reflect.KType
import okhttp3.OkHttpClient
import okhttp3.Request

// Net's request internals under the names the inlined request bodies use.

typealias HttpMethod = Method

/** Net's query-parameter request. */
class ApiRequest : UrlRequest() {
    fun requestBuilder(): Request.Builder = okHttpRequest
    fun httpClient(): OkHttpClient = okHttpClient
}

/** Net's body request. */
class RequestBuilder : BodyRequest() {
    fun requestBuilder(): Request.Builder = okHttpRequest
    fun client(): OkHttpClient = okHttpClient
    fun body(vararg body: Pair<String, Any?>) = json(*body)
}

fun Request.Builder.setResultType(type: KType): Request.Builder = setRequestKType(type)

fun Request.Builder.setKType(type: KType): Request.Builder = setRequestKType(type)

object RequestTypeUtils {
    fun setResultType(builder: Request.Builder, type: KType): Request.Builder = builder.setRequestKType(type)
}

fun responseConverter(request: Request): NetConverter = request.requestConverter

val Request.converter: NetConverter get() = requestConverter

object ResponseConverter {
    fun of(request: Request): NetConverter = request.requestConverter
}
