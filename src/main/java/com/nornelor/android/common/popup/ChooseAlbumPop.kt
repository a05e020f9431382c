package com.nornelor.android.common.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import base.R as BaseR
import com.nornelor.android.common.R
import razerdp.basepopup.BasePopupWindow

class ChooseAlbumPop(context: Context, private var choose: (PickSource?) -> Unit) :
    BasePopupWindow(context) {


    var selectedSource: PickSource? = null

    enum class PickSource{
        CAMERA,
        ALBUM
    }

    init {
        Y(R.layout.pop_choose_album)
        n0(Gravity.BOTTOM)
        p0(AnimationUtils.loadAnimation(l(), BaseR.anim.slide_up))
        a0(AnimationUtils.loadAnimation(l(), BaseR.anim.slide_down))
        j0(268435456)
        k0(268435456)
        (j(R.id.tv_cancel) as TextView).setOnClickListener{
            onCancelClick(it)
        }
        (j(R.id.tv_camera) as TextView).setOnClickListener{
            onCameraClick(it)
        }
        (j(R.id.tv_album) as TextView).setOnClickListener{
            onAlbumClick(it)
        }
    }



    private fun onCancelClick(view: View) {
        f()
    }

    private fun onCameraClick(view: View) {
        // Set before f() so the override below reports this choice.
        selectedSource=PickSource.CAMERA
        f()
    }

    /**
     * Set before f() so the override below reports this choice.
     */
    private fun onAlbumClick(view: View) {
        selectedSource=PickSource.ALBUM
        f()
    }

    /**
     * Each click handler ends here, so choose runs after super.f() with the current selection.
     * Cancel leaves it unchanged, which is null if nothing was picked.
     */
    override fun f() {
        super.f()
        choose(selectedSource)
    }


}
