// Stand-in for Drake Net's NetConfig (com.github.liangjingkanji:Net is not served): the global
// settings the app's requests read. Requests are made with OkHttp.
package com.drake.net

import android.app.Application
import android.app.ProgressDialog
import android.util.Log
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.NetOkHttpInterceptor
import com.drake.net.interfaces.NetDialogFactory
import com.drake.net.interfaces.NetErrorHandler
import com.drake.net.request.BaseRequest
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue
import okhttp3.Call
import okhttp3.OkHttpClient

/** Called with each request before it is built (global headers, tokens...). */
fun interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}

object NetConfig {
    lateinit var app: Application

    /** Base of relative request paths ("http://host/AppAPI/"); an absolute URL is used as given. */
    @JvmStatic
    var host: String = ""

    var okHttpClient: OkHttpClient = OkHttpClient.Builder().addInterceptor(NetOkHttpInterceptor).build()
    var converter: NetConverter = NetConverter.DEFAULT
    var requestInterceptor: RequestInterceptor? = null
    @Suppress("DEPRECATION")
    var dialogFactory = NetDialogFactory { ProgressDialog(it).apply { setMessage("加载中") } }
    /**
     * In this stub an unhandled scope error is only logged. Net's default handler also shows its
     * message in a toast.
     */
    var errorHandler = NetErrorHandler { Log.e(TAG, it.message, it) }
    var debug: Boolean = false
    var TAG: String = "NET_LOG"

    /** Calls in flight, for cancelling by tag or group. */
    val runningCalls: ConcurrentLinkedQueue<WeakReference<Call>> = ConcurrentLinkedQueue()
}
