/*
 * Shows one LoadingDialog per Activity or Fragment and counts nested show calls, so the dialog
 * closes only after the same number of dismissals. Both maps are keyed by the screen instance and
 * are filled and cleared together. showLoading either creates a dialog at count 1 or raises the
 * count, and dismissLoading lowers the count and closes the dialog at zero. Every show call
 * registers a lifecycle observer that drops both entries on ON_DESTROY, whatever the count.
 */
package app.core.util

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.dordano.base.popup.LoadingDialog
import log.Logger

/**
 * 加载对话框管理器
 * 
 * 该管理器负责处理应用中的所有加载对话框，提供以下功能：
 * 1. 统一管理应用中显示的所有LoadingDialog实例
 * 2. 基于Activity/Fragment生命周期自动管理对话框的销毁
 * 3. 实现加载对话框的计数显示机制，支持多次显示和多次隐藏
 */
object LoadingDialogManager {
    // 存储活动的对话框实例，以Activity/Fragment作为键
    private val activeDialogs: LinkedHashMap<Any, LoadingDialog> = LinkedHashMap()
    // 存储每个对话框的显示次数，用于计数显示机制
    private val dialogCounts: LinkedHashMap<Any, Int> = LinkedHashMap()

    /**
     * 隐藏Activity关联的加载对话框
     * 如果该Activity的对话框存在，会减少计数，当计数小于1时才真正隐藏对话框
     */
    @Synchronized
    fun AppCompatActivity.dismissLoading() {
        // 获取Activity关联的对话框
        val dialog = activeDialogs[this] ?: return
        // 减少显示计数
        val count = dialogCounts[this]
        // A missing count is treated as zero below. Example: two showLoading calls leave count 2,
        // the first dismissLoading lowers it to 1 and keeps the dialog, and the second reaches 0,
        // closes the dialog and drops both entries so the next show builds a fresh one.
        if (count != null && count > 0) {
            dialogCounts[this] = count - 1
        }

        // 当计数小于1时，真正隐藏对话框并从映射表中移除
        val shouldRemove = (dialogCounts[this] ?: 0) < 1
        if (shouldRemove) {
            dialogCounts.remove(this)
            activeDialogs[this]?.dismiss()
            activeDialogs.remove(this)
            dialog.dismiss()
        }
    }

    /**
     * 隐藏Fragment关联的加载对话框
     * 实现机制与Activity版本相同，统一管理Fragment的对话框显示
     */
    @Synchronized
    fun Fragment.dismissLoading() {
        // If showLoading found no host Activity, the Fragment has no entry, so this returns at
        // once.
        val dialog = activeDialogs[this] ?: return
        // 减少显示计数
        val count = dialogCounts[this]
        if (count != null && count > 0) {
            dialogCounts[this] = count - 1
        }

        // 当计数小于1时，真正隐藏对话框并从映射表中移除
        val shouldRemove = (dialogCounts[this] ?: 0) < 1
        if (shouldRemove) {
            dialogCounts.remove(this)
            activeDialogs[this]?.dismiss()
            activeDialogs.remove(this)
            dialog.dismiss()
        }
    }

    /**
     * 为Activity显示加载对话框
     * 如果该Activity已有显示中的对话框，则增加计数而非创建新对话框
     * @param msg 加载提示消息，默认为空字符串
     */
    @Synchronized
    fun AppCompatActivity.showLoading(msg: String = "") {
        // 添加生命周期观察者，以便在Activity销毁时自动清理对话框
        lifecycle.addObserver(ActivityDialogObserver(this))
        
        // 检查是否已有活动对话框
        val existingDialog = activeDialogs[this]
        // Only a dialog with a positive count is reused. Otherwise a new dialog replaces the entry
        // and the count restarts at 1.
        if (existingDialog != null) {
            val count = dialogCounts[this]
            if (count != null && count > 0) {
                // 已有显示中的对话框，只增加计数
                dialogCounts[this] = count + 1
                return
            }
        }

        // 创建并显示新的加载对话框
        val loadingDialog = LoadingDialog(this, msg)
        activeDialogs[this] = loadingDialog
        loadingDialog.show()
        dialogCounts[this] = 1
    }

    /**
     * 为Fragment显示加载对话框
     * 实现机制与Activity版本相同，统一管理Fragment的对话框显示
     * @param msg 加载提示消息，默认为空字符串
     */
    @Synchronized
    fun Fragment.showLoading(msg: String = "") {
        // 添加生命周期观察者，以便在Fragment销毁时自动清理对话框
        lifecycle.addObserver(FragmentDialogObserver(this))
        
        // 检查是否已有活动对话框
        val existingDialog = activeDialogs[this]
        if (existingDialog != null) {
            val count = dialogCounts[this]
            if (count != null && count > 0) {
                // 已有显示中的对话框，只增加计数
                dialogCounts[this] = count + 1
                return
            }
        }

        // 获取Fragment关联的Activity
        val mActivity = activity
        // A detached Fragment records nothing, so a later dismissLoading for it does nothing. The
        // observer added above stays registered.
        if (mActivity == null) {
            Logger.error("宿主不存在")
            return
        }

        // 创建并显示新的加载对话框
        val loadingDialog = LoadingDialog(mActivity, msg)
        // The dialog is built on the host Activity but stored under the Fragment, so an Activity
        // and its Fragments keep separate dialogs and counts.
        activeDialogs[this] = loadingDialog
        loadingDialog.show()
        dialogCounts[this] = 1
    }

    /**
     * Activity生命周期观察者，用于在Activity销毁时自动清理对话框
     */
    /** The callers that name the screen as an argument. */
    @JvmName("showLoadingOf")
    fun showLoading(activity: AppCompatActivity, msg: String = "") = activity.showLoading(msg)

    /**
     * The extension functions already compile to JVM methods that take the screen as their first
     * argument, so these forwarding overloads need other JVM names to avoid a signature clash.
     */
    @JvmName("dismissLoadingOf")
    fun dismissLoading(activity: AppCompatActivity) = activity.dismissLoading()

    @JvmName("showLoadingOf")
    fun showLoading(fragment: Fragment, msg: String = "") = fragment.showLoading(msg)

    @JvmName("dismissLoadingOf")
    fun dismissLoading(fragment: Fragment) = fragment.dismissLoading()

    /** Equal for one Activity, so the lifecycle keeps one however often showLoading runs. */
    data class ActivityDialogObserver(private val activity: AppCompatActivity) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // 当Activity销毁时，自动隐藏并清理对话框
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Clears the entry regardless of its count, so pending show calls cannot keep a
                // destroyed Activity in the maps.
                activeDialogs[activity]?.dismiss()
                activeDialogs.remove(activity)
                dialogCounts.remove(activity)
            }
        }
    }

    /**
     * Fragment生命周期观察者，用于在Fragment销毁时自动清理对话框
     * Equal for one Fragment, so the lifecycle keeps one however often showLoading runs.
     */
    data class FragmentDialogObserver(private val fragment: Fragment) : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // 当Fragment销毁时，自动隐藏并清理对话框
            if (event == Lifecycle.Event.ON_DESTROY) {
                // This observes the Fragment's own lifecycle, not its view's, so the entry
                // survives a view teardown.
                activeDialogs[fragment]?.dismiss()
                activeDialogs.remove(fragment)
                dialogCounts.remove(fragment)
            }
        }
    }
}
