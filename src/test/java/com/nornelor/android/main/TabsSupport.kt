package com.nornelor.android.main

import apiserver.ApiServer
import app.core.util.MmkvStore
import auth.User
import com.drake.net.NetConfig
import com.nornelor.android.StartSupport
import com.nornelor.android.common.net.NetSetup
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The main screen's tests: a user logged in on the server stand-in, the tabs opened. */
object TabsSupport {
    /**
     * Starts the server with the demo user logged in and stores the session as the login does:
     * the token and [stored] (the user record kept from the login).
     */
    fun loggedIn(stored: User = User(username = "演示用户")): ApiServer {
        val server = StartSupport.startServer()
        // Net as the application sets it up, sending the stored token.
        NetSetup.init(RuntimeEnvironment.getApplication()) { MmkvStore.getString("key_token") }
        NetConfig.host = server.apiUrl
        val token = server.state.login(server.state.seedDemo())
        MmkvStore.put("key_token", token)
        MmkvStore.put("key_user", stored.copy(token = token))
        return server
    }

    fun openTabs(): MainAct = Robolectric.buildActivity(MainAct::class.java).setup().get()
}
