// Stand-in for Drake Net's OkHttp interceptor (Net is not served): keeps each call in
// NetConfig.runningCalls while it runs, so it can be cancelled by tag or group, and turns the
// call's I/O failures into Net's exceptions, for every call made with NetConfig's client.
package com.drake.net.interceptor

import com.drake.net.NetConfig
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetSocketTimeoutException
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

object NetOkHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val ref = WeakReference(chain.call())
        NetConfig.runningCalls.add(ref)
        try {
            return chain.proceed(chain.request())
        } catch (e: UnknownHostException) {
            throw e
        } catch (e: ConnectException) {
            throw NetConnectException(chain.request(), "无法连接服务器", e)
        } catch (e: SocketTimeoutException) {
            throw NetSocketTimeoutException(chain.request(), e.message, e)
        } catch (e: IOException) {
            throw HttpFailureException(chain.request(), e.message, e)
        } finally {
            NetConfig.runningCalls.remove(ref)
        }
    }
}
