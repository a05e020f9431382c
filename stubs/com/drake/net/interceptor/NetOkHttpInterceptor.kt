// Stand-in for Drake Net's OkHttp interceptor (Net is not served): keeps each call in
// NetConfig.runningCalls while it runs, so it can be cancelled by tag or group.
package com.drake.net.interceptor

import com.drake.net.NetConfig
import java.lang.ref.WeakReference
import okhttp3.Interceptor
import okhttp3.Response

object NetOkHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val ref = WeakReference(chain.call())
        NetConfig.runningCalls.add(ref)
        try {
            return chain.proceed(chain.request())
        } finally {
            NetConfig.runningCalls.remove(ref)
        }
    }
}
