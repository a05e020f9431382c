/*
 * Centered confirm popup with a message, a confirm button and an optional cancel button. The
 * Builder collects texts, actions and flags. build() then creates the popup and applies the
 * message, then either the cancel button or single-button mode, then the confirm button. It
 * registers the dismiss callback and shows the popup unless autoShow is false. Each button
 * dismisses the popup before running its action.
 */
package cn.dordano.base.popup

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.Gravity
import android.view.animation.AnimationUtils
import cn.dordano.base.databinding.PopCustomConfirmBinding
import cn.dordano.base.R.anim as Anims
import cn.dordano.base.R
import razerdp.basepopup.BasePopupWindow
import androidutil.setThrottledClickListener as doClick
import androidutil.setGone
import androidutil.setVisible

/**
 * 通用确认弹窗
 */
class CommonConfirmPopupWindow(context: Context) : BasePopupWindow(context) {

    private val binding: PopCustomConfirmBinding

    init {
        setContentView(R.layout.pop_custom_confirm)
        // Binds to the view that setContentView just inflated; bind throws if a required child id
        // is missing.
        binding = PopCustomConfirmBinding.bind(contentView)
        setContentView(binding.root)
        setPopupGravity(Gravity.CENTER)
        setShowAnimation(AnimationUtils.loadAnimation(context, Anims.popup_show))
        setDismissAnimation(AnimationUtils.loadAnimation(context, Anims.popup_dismiss))
    }

    /**
     * 设置消息文本
     */
    fun setMessage(message: SpannedString) {
        binding.tvContent.text = message
        update()
    }

    /**
     * 设置单按钮
     */
    fun setSingleButton() {
        // Hides the cancel button and divider and swaps its click handler for a no-op, so an
        // earlier cancel action can no longer fire. Outside taps, back press and outside touch are
        // all disabled, so only the confirm button closes the popup.
        binding.tvCancel.setGone()
        binding.vLine.setGone()
        binding.tvCancel.doClick { }
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setOutSideTouchable(false)
    }

    /**
     * 设置取消按钮
     * @param cancelText 取消按钮文本
     * @param cancelAction 取消按钮动作
     */
    fun setCancelButton(cancelText: String, cancelAction: (() -> Unit)?) {
        // A blank or whitespace-only cancelText falls back to the default label.
        binding.tvCancel.text = cancelText.ifBlank { "取消" }
        binding.tvCancel.doClick {
            // Dismisses first, then runs the action; a null action only dismisses.
            dismiss()
            cancelAction?.invoke()
        }
        // Makes the button and divider visible again, undoing setSingleButton.
        binding.tvCancel.setVisible()
        binding.vLine.setVisible()
        update()
    }

    /**
     * 设置确定按钮
     * @param confirmText 确定按钮文本
     * @param confirm 确定按钮动作
     */
    fun setConfirmButton(confirmText: String, confirm: () -> Unit) {
        // A blank confirmText falls back to the default label.
        binding.tvConfirm.text = confirmText.ifBlank { "确定" }
        binding.tvConfirm.doClick {
            dismiss()
            // The popup is already dismissing when confirm runs.
            confirm.invoke()
        }
        update()
    }

    /**
     * 弹窗构建器
     * @property context 上下文
     * @constructor 初始化弹窗构建器
     */
    class Builder(val context: Context) {

        /** 取消动作 */
        private var cancelAction: (() -> Unit)? = null

        /** 是否显示取消按钮 */
        private var showCancel: Boolean = true

        /** 取消按钮文本 */
        private var cancelText: String = "取消"

        /** 确定按钮文本 */
        private var confirmText: String = "确定"

        /** 确定动作 */
        private var confirmAction: (() -> Unit) = {}

        /** 消息内容 */
        private var message: SpannedString = SpannedString("")

        /** 消失回调 */
        private var dismissAction: (() -> Unit) = {}

        /**
         * 设置消息内容
         * @param builderAction 消息构建器
         */
        fun buildMessage(builderAction: SpannableStringBuilder.() -> Unit): Builder {
            val builder = SpannableStringBuilder()
            // Runs the caller's lambda on a fresh builder. The result is then copied into an
            // immutable SpannedString, so the builder can change later without affecting the
            // message.
            builderAction.invoke(builder)
            this.message = SpannedString(builder)
            return this
        }

        /**
         * 设置取消按钮
         * @param cancelText 取消按钮文本
         * @param cancelAction 取消动作
         */
        fun cancelButton(cancelText: String, cancelAction: (() -> Unit)?): Builder {
            // Sets showCancel back to true. Between this and noCancel, whichever is called last
            // decides.
            this.showCancel = true
            this.cancelText = cancelText
            this.cancelAction = cancelAction
            return this
        }

        /**
         * 不显示取消按钮
         */
        fun noCancel(): Builder {
            // Keeps cancelText and cancelAction, but build() ignores them while showCancel is
            // false.
            this.showCancel = false
            return this
        }

        /**
         * 设置确定按钮
         * @param confirmText 确定按钮文本
         * @param confirmAction 确定动作
         */
        fun confirmButton(confirmText: String, confirmAction: () -> Unit): Builder {
            this.confirmText = confirmText
            this.confirmAction = confirmAction
            return this
        }

        /**
         * 构建并显示弹窗
         * @param autoShow 是否自动显示
         * @return 构建完成的弹窗
         */
        fun build(autoShow: Boolean = true): CommonConfirmPopupWindow {
            // Each call creates a new popup from the builder's current values.
            val popup = CommonConfirmPopupWindow(this.context)
            popup.setMessage(this.message)
            if (this.showCancel) {
                popup.setCancelButton(this.cancelText, this.cancelAction)
            } else {
                popup.setSingleButton()
            }
            popup.setConfirmButton(this.confirmText, this.confirmAction)

            // 注册关闭回调
            popup.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    // Runs the builder's dismissAction whenever the popup closes, including after
                    // a button click.
                    this@Builder.dismissAction.invoke()
                }
            })

            // With autoShow false the popup is returned unshown, and the caller must call
            // showPopupWindow.
            if (autoShow) {
                popup.showPopupWindow()
            }
            return popup
        }
    }
}
