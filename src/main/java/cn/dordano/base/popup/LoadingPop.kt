/*
 * Centered loading popup with a transparent background that cannot be closed by tapping outside or
 * pressing back, and shows message only when it is not blank.
 */
package cn.dordano.base.popup

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import razerdp.basepopup.BasePopupWindow
import res.R
import androidutil.setGone as gone
import androidutil.setVisible as visible

class LoadingPop(context: Context, private var message: CharSequence) :
    BasePopupWindow(context) {
    private var mTvMessage: TextView

    init {
        setContentView(R.layout.pop_loading)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setBackgroundColor(0)
        mTvMessage = findViewById<TextView>(R.id.mLoadingTextView)
        message.takeUnless { it.isBlank() }?.let {
            mTvMessage.text = message
            mTvMessage.visible()
        } ?: mTvMessage.gone()
    }

    override fun showPopupWindow() {
        try {
            // Each call toggles: a showing popup is dismissed and a hidden one is shown;
            // exceptions from either are discarded.
            if (isShowing) dismiss() else super.showPopupWindow()
        } catch (e: Exception) {
        }
    }
}
