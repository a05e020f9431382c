/*
 * Turns a loaded AppConfig into feedback for the user: an update popup over the top activity, or,
 * when nothing is newer and the caller asks, a toast.
 */
package update

import androidutil.toast
import androidx.appcompat.app.AppCompatActivity
import cn.dordano.base.ext.topActivity
import cn.dordano.update.view.UpdateAppPop
import com.nornelor.android.entity.AppConfig

/** Told of a freshly loaded app config. */
interface ConfigObserver {
    fun update(appConfig: AppConfig, isShowToast: Boolean)
}

/** What a loaded app config leads to: the update popup when a newer version is out. */
object AppConfigManager {
    /** Offers the update on the top screen; else, with [isShowToast], says the app is up to date. */
    fun update(appConfig: AppConfig, isShowToast: Boolean) {
        if (appConfig.hasUpdate) {
            // The top activity must be an AppCompatActivity, because the cast throws otherwise.
            UpdateAppPop(topActivity as AppCompatActivity, appConfig).showPopupWindow()
        } else if (isShowToast) {
            toast("当前已是最新版本")
        }
    }
}
