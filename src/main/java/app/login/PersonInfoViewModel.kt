/*
 * The stored user is read once, when the view model is created. Later changes to the stored value
 * do not reach this val.
 */
package app.login

import androidx.lifecycle.ViewModel
import app.core.util.MmkvStore
import auth.User

/** 个人信息：登录时保存的用户（key_user），没有时为 null */
class PersonInfoViewModel : ViewModel() {
    val user: User? = MmkvStore.getParcelable("key_user", User::class.java)
}
