package app.feedback

import android.app.Dialog
import android.app.ProgressDialog

import androidx.fragment.app.FragmentActivity

import app.net.AppStrings

/**
 * 进度条对话框工厂
 * 支持自定义进度条对话框
 */
fun interface ProgressDialogFactory {

    /**
     * 创建进度条对话框
     * @param activity 宿主 Activity
     * @return Dialog 实例
     */
    fun createDialog(activity: FragmentActivity): Dialog

    /**
     * 默认实现，使用 Android 自带 ProgressDialog
     */
    companion object DEFAULT : ProgressDialogFactory {
        /**
         * Each call builds a new dialog, with its message read from the given activity's
         * resources.
         */
        override fun createDialog(activity: FragmentActivity): Dialog {
            // ProgressDialog is deprecated on the platform, so the warning is suppressed only for
            // this default.
            @Suppress("DEPRECATION")
            return ProgressDialog(activity).apply {
                setMessage(activity.getString(AppStrings.progressMessage))
            }
        }
    }
}
