package com.umeng.umlink

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

/**
 * Stand-in for Umeng's deep-link SDK (`com.umeng.umsdk:link`, not served). There is no link
 * service here: an install has no link parameters, and a link's parameters are its own query.
 */
object MobclickLink {
    @JvmStatic
    fun getInstallParams(context: Context, clipboardEnabled: Boolean, listener: UMLinkListener) {
        Handler(Looper.getMainLooper()).post { listener.onInstall(HashMap(), null) }
    }

    @JvmStatic
    fun handleUMLinkURI(context: Context, uri: Uri, listener: UMLinkListener) {
        val params = HashMap<String, String>()
        uri.queryParameterNames.forEach { name -> uri.getQueryParameter(name)?.let { params[name] = it } }
        Handler(Looper.getMainLooper()).post { listener.onLink(uri.path, params) }
    }
}

interface UMLinkListener {
    fun onInstall(params: HashMap<String, String>?, uri: Uri?)

    fun onLink(path: String?, params: HashMap<String, String>?)

    fun onError(error: String?)
}
