/*
 * Handles push SDK callbacks: every arriving notification posts a message-refresh event on the
 * shared event bus, and opening a notification may launch a web view. On open, the extras JSON is
 * decoded into NotificationExtras, and a non-blank url is routed to the web view navigator. The
 * stored token is attached only when the API host owns that url. Each override calls its
 * superclass first.
 */
package com.nornelor.android.jpush

import android.content.Context
import app.core.util.MmkvStore
import app.support.EventBus
import androidutil.JsonConfig
import androidutil.getInt as getIntOrDefault
import androidutil.getString as getStringOrDefault
import auth.AuthEvent
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.nornelor.android.common.net.ApiHost
import kotlinx.serialization.decodeFromString
import notification.NotificationExtras
import routing.WebViewNavigator

class PushMessageReceiver : JPushMessageReceiver() {

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
        // Only command 10000 with non-null extras gets past this check; any other command, or a
        // null message, stops after the superclass call.
        if (cmdMessage?.cmd == 10000) {
            cmdMessage.extra?.let { extra ->
                extra.getStringOrDefault("token")
                cmdMessage.extra.getIntOrDefault("platform")
            }
        }
    }

    override fun onNotifyMessageArrived(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageArrived(context, notificationMessage)
        EventBus.post(AuthEvent.RefreshMessage)
    }

    override fun onNotifyMessageOpened(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageOpened(context, notificationMessage)
        notificationMessage?.let {
            try {
                // Null or blank extras skip decoding, so such notifications open nothing.
                if (it.notificationExtras?.isNotBlank() == true) {
                    it.notificationExtras?.let { extrasJson ->
                        val extra = JsonConfig.json.decodeFromString<NotificationExtras>(extrasJson)
                        if (extra.url?.isNotBlank() == true) {
                            // For example, an API-host url p?a=1 becomes p?a=1&token=T and p
                            // becomes p?token=T, while a url on another host passes through
                            // unchanged.
                            extra.url?.let { url ->
                                // Append the stored token to the query string of a URL on the API host
                                val route = if (!ApiHost.owns(url)) url else if (url.contains("?")) {
                                    "${url}&token=${MmkvStore.getString("key_token")}"
                                } else {
                                    "$url?token=${MmkvStore.getString("key_token")}"
                                }
                                WebViewNavigator.openWebView(context, "", route, null)
                            }

                        }
                    }
                }
            } catch (e: Exception) {
                // Malformed extras JSON or a navigation exception is only printed here, so it
                // doesn't escape the callback.
                e.printStackTrace()
            }
        }
    }

}
