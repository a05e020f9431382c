/*
 * Opens the login route in a fresh task, so back cannot return to the screens that were open
 * before.
 */
package login

import android.content.Intent
import com.therouter.TheRouter

/** 打开登录页，清空当前任务栈 */
object LoginNavigator {
    fun navigate() {
        TheRouter.build("/app/act/LoginAct")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }
}
