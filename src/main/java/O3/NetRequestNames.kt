package O3

import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.lang.reflect.Type
import kotlin.reflect.KType
import okhttp3.Request
import okhttp3.Response

// Net's request internals under the short names the inlined request bodies call (as in ta).

typealias a_2 = com.drake.net.request.UrlRequest
typealias g_2 = ta.g_2
typealias b_2 = ta.b_2
typealias d_2 = com.drake.net.request.Method

fun Request.Builder.d(type: KType): Request.Builder = setKType(type)

object e_2 {
    fun d(builder: Request.Builder, type: KType): Request.Builder = builder.setKType(type)
}

/** The converter of a request. */
class f_2(private val request: Request) {
    fun <R> a(type: Type, response: Response): R = request.converter.convert(type, response)

    companion object {
        fun a(request: Request) = f_2(request)
    }
}
