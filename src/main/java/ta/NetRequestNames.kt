package ta

import com.drake.net.convert.NetConverter
import com.drake.net.request.BaseRequest
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.lang.reflect.Type
import kotlin.reflect.KType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

// Net's request internals under the short names the inlined request bodies call.

interface RequestNames {
    private val request get() = this as BaseRequest
    fun l(path: String) = request.setPath(path)
    fun k(method: Method) = request.setMethod(method)
    fun i(group: Any?) = request.setGroup(group)
    fun m(tag: Any?) = request.setTag(tag)
    fun o(name: String, value: Any?) = request.param(name, value)
    fun g(): Request.Builder = request.okHttpRequest
    fun b(): Request = request.buildRequest()
    fun f(): OkHttpClient = request.okHttpClient
}

class g_2 : UrlRequest(), RequestNames

class b_2 : BodyRequest(), RequestNames {
    fun r(body: String) = json(body)
    fun s(vararg body: Pair<String, Any?>) = json(*body)
}

typealias d_2 = Method

fun Request.Builder.d(type: KType): Request.Builder = setKType(type)

fun Request.a(): NetConverter = converter

fun <R> NetConverter.a(type: Type, response: Response): R = convert(type, response)
