/*
 * Builds the contacts page address from the current API host and stored token on every call, so a
 * change to either applies to the next call.
 */
package webconfig

import app.core.util.MmkvStore
import com.nornelor.android.common.net.ApiHost

/** The contacts web page of the messages tab, on the API host, opened with the session token. */
object WebUrls {
    fun getUrl(): String = "${ApiHost.host()}/H5/contacts.html?token=${MmkvStore.getString("key_token")}"
}
