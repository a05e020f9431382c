package app.base

import android.app.Activity
import android.os.Bundle
import app.core.util.MmkvStore
import app.support.EventBus
import auth.AuthEvent.ForceOffline
import binder.ViewBinder
import androidx.viewbinding.ViewBinding
import activity.ActivityHost
import account.AuthManager
import androidutil.ToastUtils

/**
 * 基础Activity
 *
 */
abstract class BaseBindingActivity<VB: ViewBinding> : ActivityHost() {

    /**
     * ViewBinder，每个Activity实例持有一个
     */
    @JvmField
    val viewBinder = ViewBinder()

    /**
     * 获取ViewBinding
     */
    open val binding: VB
        // Every call goes through the single viewBinder held by this instance.
        get() = viewBinder.create()

    fun binding(): VB = binding

    /**
     * 绑定Activity
     */
    open fun Activity.bindActivity() {
        viewBinder.bind(this)
    }

    /**
     * 初始化
     */
    override fun initialize()
    {
        onClick()
    }

    /**
     * 点击事件监听：控件事件的监听放到此方法中
     */
    override fun onClick() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binder is bound before super.onCreate, so it is ready before ActivityHost's creation
        // steps run.
        this.bindActivity()
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!MmkvStore.getString("key_token").isBlank()) {
            // Subscribes to ForceOffline only when a non-blank token is stored. Expiry then shows
            // a toast and logs out.
            EventBus.register(this, ForceOffline::class.java) { event ->
                onTokenExpired(event)
            }
        }
    }

    private fun onTokenExpired(event: ForceOffline) {
        ToastUtils.show("用户信息过期，请重新登录")
        AuthManager.logout()
    }
}
