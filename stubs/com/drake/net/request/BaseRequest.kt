// Stand-in for Drake Net's request builders (Net is not served): they build an OkHttp request.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import kotlin.reflect.KType
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import request.RequestGroup
import request.RequestKType

enum class Method { GET, POST }

abstract class BaseRequest {
    /** The URL as set by setPath/setUrl; query parameters are added when the request is built. */
    protected var target: String = NetConfig.host
    protected val queries = mutableListOf<Pair<String, String?>>()
    private var method: Method = Method.GET
    open var okHttpRequest: Request.Builder = Request.Builder()
    open var okHttpClient: OkHttpClient = NetConfig.okHttpClient

    /** A path is resolved against NetConfig.host; an absolute URL is used as it is. */
    fun setPath(path: String?) {
        val p = path.orEmpty()
        target = if (p.startsWith("http://") || p.startsWith("https://")) p else NetConfig.host + p
    }

    fun setUrl(url: String) {
        target = url
    }

    fun setMethod(method: Method) {
        this.method = method
    }

    fun setGroup(group: Any?) {
        okHttpRequest.tag(RequestGroup::class.java, group?.let { RequestGroup(it) })
    }

    /** The request's tag (OkHttp's untyped tag), by which it can be cancelled. */
    fun setTag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun setHeader(name: String, value: String) {
        okHttpRequest.header(name, value)
    }

    /** A query parameter. */
    fun param(name: String, value: Any?) {
        // This is always a query parameter in this stub, for a BodyRequest too. In Net, a
        // BodyRequest's param goes into its form body.
        queries += name to value?.toString()
    }

    protected open fun body(): RequestBody? = null

    fun buildRequest(): Request {
        val httpUrl: HttpUrl.Builder = target.toHttpUrl().newBuilder()
        queries.forEach { (k, v) -> httpUrl.addQueryParameter(k, v) }
        val body = body() ?: if (method == Method.GET) null else ByteArray(0).toRequestBody()
        return okHttpRequest.url(httpUrl.build()).method(method.name, body)
            .tag(NetConverter::class.java, NetConfig.converter).build()
    }
}

/** A request whose parameters go into the URL's query. */
open class UrlRequest : BaseRequest()

/** A request with a JSON body (json). */
open class BodyRequest : BaseRequest() {
    init {
        setMethod(Method.POST)
    }

    var body: RequestBody? = null

    fun json(body: String?) {
        this.body = body.orEmpty().toRequestBody(JSON)
    }

    fun json(body: JSONObject?) = json(body?.toString())

    /** A JSON object of the pairs (numbers, booleans, strings, nulls, nested maps/lists). */
    fun json(vararg body: Pair<String, Any?>) = json(JSONObject(body.toMap()))

    override fun body(): RequestBody? = body

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}

/** Keeps the result type on the OkHttp request, for the converter. */
fun Request.Builder.setKType(type: KType): Request.Builder = tag(RequestKType::class.java, RequestKType(type))

val Request.kType: KType? get() = tag(RequestKType::class.java)?.value

val Request.group: Any? get() = tag(RequestGroup::class.java)?.value

/** The converter the request was built with. */
val Request.converter: NetConverter get() = tag(NetConverter::class.java) ?: NetConfig.converter
