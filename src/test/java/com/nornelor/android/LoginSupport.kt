/*
 * Seeds the test API server with one company and one user, and checks every trace a successful
 * login leaves: the intent that was started, the session stored in MmkvStore, and the push alias.
 */
package com.nornelor.android

import android.content.Intent
import apiserver.ApiServer
import apiserver.ServerState
import app.core.util.MmkvStore
import auth.User
import cn.jpush.android.api.JPushInterface
import org.junit.Assert.assertEquals

/** Test helpers for the login screens. */
object LoginSupport {
    const val MOBILE = "13800138000"

    /** Company "c01" with one user of mobile [MOBILE]. */
    fun ApiServer.seedUser(): ServerState.User = state.run {
        addCompany("c01", "测试公司")
        addUser("c01", MOBILE, "张三")
    }

    /** The session the server started for [user] is stored, with the push alias, and [main] opens the page. */
    fun assertLoggedIn(server: ApiServer, user: ServerState.User, main: Intent, page: String) {
        assertEquals("com.nornelor.android.act.Main4SLSJAct", main.component!!.className)
        assertEquals(page, main.getBundleExtra("bundle_name")!!.getString("web_url"))
        // The server must have issued exactly one token, and that token is the one stored.
        assertEquals(server.state.tokens.keys.single(), MmkvStore.getString("key_token"))
        assertEquals(user.id, MmkvStore.getParcelable("key_user", User::class.java)!!.userid)
        assertEquals(MOBILE, MmkvStore.getString("key_mobile"))
        assertEquals("c01", MmkvStore.getString("key_company_code"))
        // The alias is the user's id with its dashes removed.
        assertEquals(user.id.replace("-", ""), JPushInterface.getAlias())
    }
}
