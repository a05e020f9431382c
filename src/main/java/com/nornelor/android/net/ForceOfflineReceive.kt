/*
 * Ignores the intent's contents, shows a fixed toast message and then logs out through
 * AuthManager.
 */
package com.nornelor.android.net

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidutil.ToastUtils as ToastHelper
import account.AuthManager

class ForceOfflineReceive : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        ToastHelper.show("用户信息过期，请重新登录")
        AuthManager.logout()
    }
}
