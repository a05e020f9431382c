package com.nornelor.android.common.net

import android.app.Application
import app.di.StringRes
import app.feedback.NetErrorHandler
import app.feedback.ProgressDialogFactory
import com.drake.net.NetConfig
import com.drake.net.RequestInterceptor
import com.drake.net.interfaces.NetDialogFactory
import com.drake.net.interfaces.NetErrorHandler as NetConfigErrorHandler

/**
 * Net for the app: the API host from the appHost setting, the reply converter, the app's loading
 * dialog and error texts, and the session token sent with every request (header "token") while
 * one is stored. NetInitializer calls it at start-up.
 */
object NetSetup {
    fun init(app: Application, token: () -> String?) {
        NetConfig.app = app
        NetConfig.host = app.getString(StringRes.appHost)
        NetConfig.converter = ResultConverter
        NetConfig.dialogFactory = NetDialogFactory(ProgressDialogFactory.DEFAULT::createDialog)
        NetConfig.errorHandler = NetConfigErrorHandler(NetErrorHandler.DEFAULT::onError)
        NetConfig.requestInterceptor = RequestInterceptor { request ->
            token()?.takeIf { it.isNotBlank() }?.let { request.setHeader("token", it) }
        }
    }
}
