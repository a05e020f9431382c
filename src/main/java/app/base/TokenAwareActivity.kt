package app.base

import android.content.Context
import android.content.res.Configuration
import app.core.util.MmkvStore
import app.support.EventBus
import auth.AuthEvent.ForceOffline
import cn.dordano.base.ext.applyLargeText
import activity.ActivityHost
import account.AuthManager
import androidutil.ToastUtils

abstract class TokenAwareActivity : ActivityHost() {

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Applied on attach and again on every configuration change, so both paths get the same
        // text setting.
        applyLargeText()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyLargeText()
    }

    override fun onResume() {
        super.onResume()
        // The ForceOffline listener is registered only while a non-blank token is stored, so
        // logged-out screens never get the expiry toast or logout.
        if (!MmkvStore.getString("key_token").isBlank()) {
            EventBus.register(this, ForceOffline::class.java) { event ->
                onTokenExpired(event)
            }
        }
    }

    override fun initialize()
    {
        onClick()
    }

    /**
     * 点击事件监听：控件事件的监听放到此方法中
     */
    override fun onClick() {}

    protected fun onTokenExpired(event: ForceOffline) {
        ToastUtils.show("用户信息过期，请重新登录")
        AuthManager.logout()
    }
}
