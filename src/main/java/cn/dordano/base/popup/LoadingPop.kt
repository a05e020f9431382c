package cn.dordano.base.popup

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import razerdp.basepopup.BasePopupWindow
import res.R
import util.gone
import util.visible

class LoadingPop(context: Context, private var message: CharSequence) :
    BasePopupWindow(context) {
    private var mTvMessage: TextView

    init {
        Y(R.layout.popup_loading)
        n0(Gravity.CENTER)
        h0(false)
        g0(false)
        V(0)
        mTvMessage = findViewById<TextView>(R.id.mLoadingTextView)
        // A blank or whitespace-only message hides the text view. Otherwise the message is shown.
        message.takeUnless { it.isBlank() }?.let {
            mTvMessage.text = message
            mTvMessage.visible()
        } ?: mTvMessage.gone()
    }

    override fun r0() {
        // Any exception from either branch is caught and ignored, so r0() never throws.
        try {
            if (q()) f() else super.r0()
        } catch (e: Exception) {
        }
    }
}
