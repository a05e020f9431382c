/*
 * Builder extensions that write process-wide NetConfig settings as a side effect and return the
 * same builder for chaining. The settings take effect even if the builder is never built, and a
 * later call overwrites an earlier one. Only withDefaultInterceptor changes the builder itself.
 */
package app.net2

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.interfaces.NetDialogFactory
import com.drake.net.interceptor.NetOkHttpInterceptor
import okhttp3.OkHttpClient

/**
 * 配置全局默认转换器，返回 Builder 以便链式调用。
 */
fun OkHttpClient.Builder.withConverter(converter: NetConverter): OkHttpClient.Builder {
    NetConfig.converter = converter
    return this
}

/**
 * 配置调试开关与日志 Tag。
 */
fun OkHttpClient.Builder.withDebug(
    debug: Boolean,
    tag: String = NetConfig.TAG
): OkHttpClient.Builder {
    NetConfig.debug = debug
    // Leaving tag out writes the current TAG back unchanged.
    NetConfig.TAG = tag
    return this
}

/**
 * 配置全局默认对话框工厂。
 */
fun OkHttpClient.Builder.withDialogFactory(dialogFactory: NetDialogFactory): OkHttpClient.Builder {
    NetConfig.dialogFactory = dialogFactory
    return this
}

/**
 * 尚未添加时附加统一拦截器 NetOkHttpInterceptor。
 */
fun OkHttpClient.Builder.withDefaultInterceptor(): OkHttpClient.Builder {
    // The membership check keeps repeated calls from adding NetOkHttpInterceptor twice.
    if (NetOkHttpInterceptor !in interceptors()) {
        addInterceptor(NetOkHttpInterceptor)
    }
    return this
}
