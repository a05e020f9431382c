/*
 * A getter, so it is worked out again on every read and follows any switch of host.
 */
package com.nornelor.android.act

import com.nornelor.android.common.net.ApiHost

/** 服务器地址：当前的 API 主机（NetConfig.host），不带结尾的 "/" */
object ServerAddress {
    val SERVER_DEFAULT: String get() = ApiHost.apiUrl().removeSuffix("/")
}
