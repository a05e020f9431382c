/*
 * Carries out the back and home navigation that web pages request, acting on whichever activity is
 * on top.
 */
package navigation

import android.content.Intent
import androidx.activity.ComponentActivity
import cn.dordano.base.ext.topActivity
import com.therouter.TheRouter

/** Navigation a web page asks for through the JS bridge. */
object NavigationHelper {
    /** Back, as the back key on the top screen. */
    fun goBack() {
        (topActivity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }

    /** The main screen, as the only screen of the task. */
    fun navigateHome() {
        // NEW_TASK together with CLEAR_TASK drops every existing screen of the task before the
        // main screen starts, so back from it leaves the app.
        TheRouter.build("/app/main/MainAct")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }
}
