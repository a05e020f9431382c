package app.net2

import com.drake.net.interceptor.NetOkHttpInterceptor as NetInterceptor
import okhttp3.OkHttpClient

/**
 * 确认调用链中已加入统一的 NetInterceptor，必要时返回补齐后的实例。
 */
fun OkHttpClient.ensureInterceptor(): OkHttpClient {
    if (NetInterceptor in interceptors) return this
    // The original client is left untouched. Callers must use the returned copy.
    return newBuilder()
        .addInterceptor(NetInterceptor)
        .build()
}
