/*
 * A centered two-button dialog. Its constructor takes a confirm callback that runs only when the
 * confirm button is tapped. Either button closes it.
 */
package com.nornelor.android.attendance

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import com.nornelor.android.R
import androidutil.setThrottledClickListener as doClick
import razerdp.basepopup.BasePopupWindow

/**
 * 如果本次打卡需要拍照且没选照片提交则弹提示
 */
internal class PunchingNeedPhotoPop(context: Context, confirm: () -> Unit)
    : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_punching_need_photo)
        setPopupGravity(Gravity.CENTER)
        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.popup_show))
        setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.popup_dismiss))

        // Cancel has no callback, so the caller gets no signal when the dialog is declined.
        findViewById<View>(R.id.tv_cancel).doClick {
            dismiss()
        }
        // confirm is invoked before dismiss(). Cancel only dismisses and never invokes confirm.
        findViewById<View>(R.id.tv_confirm).doClick {
            confirm.invoke()
            dismiss()
        }
    }
}
