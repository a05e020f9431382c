/*
 * Reacts to any broadcast it receives, whatever the intent carries, by showing a session-expired
 * toast and then logging the user out through AuthManager.
 */
package com.nornelor.android.common.net

import androidutil.ToastUtils
import account.AuthManager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ForceOfflineReceive : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        ToastUtils.show("用户信息过期，请重新登录")
        AuthManager.logout()
    }
}
