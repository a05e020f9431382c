package com.nornelor.android.common.net

import android.app.Application
import app.di.StringRes
import com.drake.net.NetConfig
import com.drake.net.RequestInterceptor

/**
 * Net for the app: the API host from the appHost setting, the reply converter, and the session
 * token sent with every request (header "token") while one is stored.
 */
object NetSetup {
    fun init(app: Application, token: () -> String?) {
        NetConfig.app = app
        NetConfig.host = app.getString(StringRes.appHost)
        NetConfig.converter = ResultConverter
        NetConfig.requestInterceptor = RequestInterceptor { request ->
            token()?.takeIf { it.isNotBlank() }?.let { request.setHeader("token", it) }
        }
    }
}
