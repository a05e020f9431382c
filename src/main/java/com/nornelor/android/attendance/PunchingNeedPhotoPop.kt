package com.nornelor.android.attendance

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import com.nornelor.android.R
import ext.doClick
import razerdp.basepopup.BasePopupWindow

/**
 * 如果本次打卡需要拍照且没选照片提交则弹提示
 */
internal class PunchingNeedPhotoPop(context: Context, confirm: () -> Unit)
    : BasePopupWindow(context) {

    init {
        Y(R.layout.pop_punching_need_photo)
        n0(Gravity.CENTER)
        p0(AnimationUtils.loadAnimation(context, R.anim.pop_middle_show))
        a0(AnimationUtils.loadAnimation(context, R.anim.pop_middle_dismiss))

        j<View>(R.id.tv_cancel).doClick {
            f()
        }
        // confirm is invoked before f(). Cancel only calls f() and never invokes confirm.
        j<View>(R.id.tv_confirm).doClick {
            confirm.invoke()
            f()
        }
    }
}
