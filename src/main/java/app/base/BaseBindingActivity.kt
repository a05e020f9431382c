/*
 * Base activity that binds itself to its own ViewBinder during onCreate, exposes the binding
 * obtained from that binder, and routes initialize into onClick, where subclasses register view
 * listeners.
 */
package app.base

import android.app.Activity
import android.os.Bundle
import binder.ViewBinder
import androidx.viewbinding.ViewBinding
import activity.ActivityHost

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
        // Binding comes before super.onCreate, so the binder is attached before the superclass's
        // creation work runs.
        this.bindActivity()
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
    }
}
