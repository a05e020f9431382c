/*
 * Runs once at app start through androidx.startup and fills Net's global settings, which every
 * later request reads.
 */
package com.nornelor.android.common.net

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.core.util.MmkvStore
import app.di.StringRes
import app.feedback.NetErrorHandler
import app.feedback.ProgressDialogFactory
import cn.dordano.base.startup.MMKVInitializer
import com.drake.net.NetConfig
import com.drake.net.RequestInterceptor
import com.drake.net.interfaces.NetDialogFactory
import com.drake.net.interfaces.NetErrorHandler as NetConfigErrorHandler

/**
 * Sets Net up at start-up: the API host from the appHost setting, the reply converter, the app's
 * loading dialog and error texts, and the stored session token sent with every request (header
 * "token") while one is stored.
 */
class NetInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        val app = context.applicationContext as Application
        NetConfig.app = app
        // Only the starting host: ApiHost reads NetConfig.host on every call, so a later switch
        // applies to all the requests that follow.
        NetConfig.host = app.getString(StringRes.appHost)
        NetConfig.converter = ResultConverter
        NetConfig.dialogFactory = NetDialogFactory(ProgressDialogFactory.DEFAULT::createDialog)
        NetConfig.errorHandler = NetConfigErrorHandler(NetErrorHandler.DEFAULT::onError)
        // The token is read on every request, so a login or logout takes effect on the next call;
        // a null or blank token sends no header.
        NetConfig.requestInterceptor = RequestInterceptor { request ->
            MmkvStore.getString("key_token")?.takeIf { it.isNotBlank() }?.let { request.setHeader("token", it) }
        }
    }

    /**
     * Runs after MMKVInitializer, so MmkvStore is ready before any request reads the token.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(MMKVInitializer::class.java)
}
