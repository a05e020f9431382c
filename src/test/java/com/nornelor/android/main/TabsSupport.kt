/*
 * Provides shared helpers for the main screen tests. loggedIn prepares a server session and a
 * stored user, and openTabs builds MainAct. openTab and withText wait through
 * StartSupport.idleUntil, so callers receive a view only once it is resumed or shown.
 */
package com.nornelor.android.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apiserver.ApiServer
import app.core.util.MmkvStore
import auth.User
import cn.dordano.base.widget.tablayout.CommonTabLayout
import com.nornelor.android.R
import com.nornelor.android.StartSupport
import org.robolectric.Robolectric

/** The main screen's tests: a user logged in on the server stand-in, the tabs opened. */
object TabsSupport {
    /**
     * Starts the server with the demo user logged in and stores the session as the login does:
     * the token and [stored] (the user record kept from the login).
     */
    fun loggedIn(stored: User = User(username = "演示用户")): ApiServer {
        val server = StartSupport.startServer()
        // The token comes from logging in the seeded demo user, while the stored record is the
        // caller's, so a test can store a user that differs from the server's.
        val token = server.state.login(server.state.seedDemo())
        MmkvStore.put("key_token", token)
        MmkvStore.put("key_user", stored.copy(token = token))
        return server
    }

    fun openTabs(): MainAct = Robolectric.buildActivity(MainAct::class.java).setup().get()

    /** Taps tab [position] and returns its page once shown. */
    fun MainAct.openTab(position: Int): View {
        findViewById<CommonTabLayout>(R.id.tabLayout).getChildAt(position).performClick()
        // Pages are found by the tag f plus the position, the tag ViewPager2's
        // FragmentStateAdapter gives when item ids equal positions.
        val tag = "f$position"
        StartSupport.idleUntil { supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        return supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    /** The shown text view with [text], in [root] or else in the newest window that has one. */
    fun withText(text: String, root: View? = null): TextView {
        fun find(v: View): TextView? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Without a root, the windows are searched newest first, so text in a window on top wins
        // over the screen beneath it.
        fun search() = if (root != null) find(root) else StartSupport.windows().asReversed().firstNotNullOfOrNull(::find)
        StartSupport.idleUntil { search() != null }
        return search()!!
    }
}
