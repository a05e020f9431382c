/*
 * Models login outcomes; the only case is a success carrying the user.
 */
package app.login

import auth.User

sealed class LoginResult {
    data class Success(val user: User) : LoginResult()
}
