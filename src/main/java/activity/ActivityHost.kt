/*
 * Base activity that turns lifecycle callbacks into overridable hooks. onCreate registers the back
 * callback before running initialize and then showPrivacyPolicy. onResume subscribes to
 * ForceOffline only when a token is stored. A received ForceOffline shows an expiry toast and
 * calls AuthManager.logout, which deletes the stored user and token. BaseActivity is an alias of
 * this class.
 */
package activity

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import account.AuthManager
import androidutil.ToastUtils
import app.core.util.MmkvStore
import app.support.EventBus
import auth.AuthEvent.ForceOffline

/**
 * The one base of the app's activities. After creation it runs the screen's [initialize] and
 * [showPrivacyPolicy] hooks; the back key and the title bars' back buttons go to [backPressed].
 * A resumed screen listens for ForceOffline while a token is stored.
 */
abstract class ActivityHost : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this activity as its lifecycle owner, so it is active
        // only while the activity is at least started. It replaces the default finishing with a
        // call to backPressed, which subclasses may override.
        onBackPressedDispatcher.addCallback(this) { backPressed() }
        initialize()
        showPrivacyPolicy()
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

    /**
     * Shows the expiry toast first, then logs out, which removes the stored user and token and
     * goes to the login screen.
     */
    protected fun onTokenExpired(event: ForceOffline) {
        ToastUtils.show("用户信息过期，请重新登录")
        AuthManager.logout()
    }

    /** 初始化：先 initData，再 initClick */
    open fun initialize() {
        // Data setup runs before click wiring. A subclass that overrides initialize replaces both
        // calls, as LargeTextActivity does.
        initData()
        initClick()
    }

    open fun initData() {}

    open fun initClick() {}

    /** 点击事件监听 */
    open fun onClick() {}

    /** The start screen shows the privacy policy here. */
    open fun showPrivacyPolicy() {}

    /** 返回：默认关闭页面 */
    open fun backPressed() {
        finish()
    }
}

typealias BaseActivity = ActivityHost
