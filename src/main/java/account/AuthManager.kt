/*
 * Signs the user out: deletes the stored user and token keys first, then calls the login
 * navigator.
 */
package account

import app.core.util.MmkvStore
import login.LoginNavigator

/** 账号：退出登录清除用户与令牌，回到登录页 */
object AuthManager {
    fun logout() {
        MmkvStore.remove("key_user", "key_token")
        LoginNavigator.navigate()
    }
}
