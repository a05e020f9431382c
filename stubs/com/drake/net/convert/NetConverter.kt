// Stand-in for Drake Net's converter interface (Net is not served): turns a response into the
// type a request asked for.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {
    fun <R> convert(succeed: Type, response: Response): R

    /** Plain bodies: String, ByteArray or the Response itself; HTTP errors become exceptions. */
    companion object DEFAULT : NetConverter {
        @Suppress("UNCHECKED_CAST")
        override fun <R> convert(succeed: Type, response: Response): R {
            val code = response.code
            return when {
                // On success only String, ByteArray and Response are converted here, so asking for
                // a File throws ConvertException. Net's default converter writes a File download.
                code in 200..299 -> when (succeed) {
                    String::class.java -> response.body?.string() as R
                    ByteArray::class.java -> response.body?.bytes() as R
                    Response::class.java -> response as R
                    else -> throw ConvertException(response, "The default converter cannot convert to $succeed")
                }
                code in 400..499 -> throw RequestParamsException(response, code.toString())
                code >= 500 -> throw ServerResponseException(response, code.toString())
                else -> throw ConvertException(response, "HTTP $code")
            }
        }
    }
}
