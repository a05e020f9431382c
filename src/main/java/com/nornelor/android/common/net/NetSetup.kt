package com.nornelor.android.common.net

import android.app.Application
import app.di.StringRes
import app.feedback.ProgressDialogFactory
import com.drake.net.NetConfig
import com.drake.net.RequestInterceptor
import com.drake.net.interfaces.NetDialogFactory

/**
 * Net for the app: the API host from the appHost setting, the reply converter, the app's loading
 * dialog, and the session token sent with every request (header "token") while one is stored.
 */
object NetSetup {
    fun init(app: Application, token: () -> String?) {
        NetConfig.app = app
        NetConfig.host = app.getString(StringRes.appHost)
        NetConfig.converter = ResultConverter
        NetConfig.dialogFactory = NetDialogFactory(ProgressDialogFactory.DEFAULT::createDialog)
        NetConfig.requestInterceptor = RequestInterceptor { request ->
            token()?.takeIf { it.isNotBlank() }?.let { request.setHeader("token", it) }
        }
    }
}
