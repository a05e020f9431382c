package com.nornelor.android.attendance

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.nornelor.android.R
import ext.doClick
import razerdp.basepopup.BasePopupWindow

/**
 * 打卡提示
 */
internal class PunchingTipsPop(context: Context, tips: String)
    : BasePopupWindow(context) {

    init {
        Y(R.layout.pop_punching_tips)
        n0(Gravity.CENTER)
        p0(AnimationUtils.loadAnimation(context, R.anim.pop_middle_show))
        a0(AnimationUtils.loadAnimation(context, R.anim.pop_middle_dismiss))

        j<TextView>(R.id.tv_tips).text = tips

        // The only button just calls f() with no callback, so callers get no signal when the tip
        // is acknowledged.
        j<View>(R.id.tv_confirm).doClick {
            f()
        }
    }
}
