/*
 * All three functions read NetConfig.host on every call, so a switch of that setting is seen at
 * once. owns accepts the bare host only when it matches whole or is followed by "/", so a longer
 * name that merely shares the prefix does not match.
 */
package com.nornelor.android.common.net

import com.drake.net.NetConfig

/** The API host: a setting (NetConfig.host, "<host>/AppAPI/") that the app config may switch. */
object ApiHost {
    /**
     * host() strips only this exact suffix; a setting that does not end with it comes back whole.
     */
    private const val API_PATH = "/AppAPI/"

    /** Base of the API paths, ending in "/". */
    fun apiUrl(): String = NetConfig.host

    /** The bare host the config's domain is compared with. */
    fun host(): String = NetConfig.host.removeSuffix(API_PATH)

    /** Whether [url] is on the API host, the only one the session token is handed to. */
    fun owns(url: String): Boolean = url == host() || url.startsWith(host() + "/")
}
