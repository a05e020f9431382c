package com.nornelor.android.common.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import base.R as BaseR
import com.nornelor.android.common.R
import razerdp.basepopup.BasePopupFlag
import razerdp.basepopup.BasePopupWindow

class ChooseAlbumPop(context: Context, private var choose: (AlbumType?) -> Unit) :
    BasePopupWindow(context) {


    var selectedSource: AlbumType? = null

    enum class AlbumType{
        CAMERA,
        ALBUM
    }

    init {
        setContentView(R.layout.pop_choose_album)
        setPopupGravity(Gravity.BOTTOM)
        setShowAnimation(AnimationUtils.loadAnimation(context, BaseR.anim.slide_up))
        setDismissAnimation(AnimationUtils.loadAnimation(context, BaseR.anim.slide_down))
        setOverlayNavigationBarMode(BasePopupFlag.OVERLAY_MASK)
        setOverlayStatusbarMode(BasePopupFlag.OVERLAY_MASK)
        (findViewById<TextView>(R.id.tv_cancel)).setOnClickListener{
            onCancelClick(it)
        }
        (findViewById<TextView>(R.id.tv_camera)).setOnClickListener{
            onCameraClick(it)
        }
        (findViewById<TextView>(R.id.tv_album)).setOnClickListener{
            onAlbumClick(it)
        }
    }



    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onCameraClick(view: View) {
        // Set before dismiss() so the override below reports this choice.
        selectedSource=AlbumType.CAMERA
        dismiss()
    }

    /**
     * Set before dismiss() so the override below reports this choice.
     */
    private fun onAlbumClick(view: View) {
        selectedSource=AlbumType.ALBUM
        dismiss()
    }

    /**
     * Each click handler ends here, so choose runs after super.dismiss() with the current selection.
     * Cancel leaves it unchanged, which is null if nothing was picked.
     */
    override fun dismiss() {
        super.dismiss()
        choose(selectedSource)
    }


}
