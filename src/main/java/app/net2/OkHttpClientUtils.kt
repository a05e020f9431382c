/*
 * Returns a client whose interceptors include NetOkHttpInterceptor.
 */
package app.net2

import com.drake.net.interceptor.NetOkHttpInterceptor
import okhttp3.OkHttpClient

/**
 * 确认调用链中已加入统一的 NetOkHttpInterceptor，必要时返回补齐后的实例。
 */
fun OkHttpClient.ensureInterceptor(): OkHttpClient {
    if (NetOkHttpInterceptor in interceptors) return this
    // newBuilder leaves this client unchanged and builds a new one.
    return newBuilder()
        .addInterceptor(NetOkHttpInterceptor)
        .build()
}
