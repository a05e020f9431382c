package com.nornelor.android.attendance

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.nornelor.android.R
import androidutil.setThrottledClickListener as doClick
import razerdp.basepopup.BasePopupWindow

/**
 * 打卡提示
 */
internal class PunchingTipsPop(context: Context, tips: String)
    : BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_punching_tips)
        setPopupGravity(Gravity.CENTER)
        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.popup_show))
        setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.popup_dismiss))

        findViewById<TextView>(R.id.tv_tips).text = tips

        // The only button just dismisses, with no callback, so callers get no signal when the tip
        // is acknowledged.
        findViewById<View>(R.id.tv_confirm).doClick {
            dismiss()
        }
    }
}
