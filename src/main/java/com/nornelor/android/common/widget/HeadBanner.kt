/*
 * Implements a title bar that inflates its own layout, fills the title and right-hand text from
 * XML attributes, and mirrors the title into the hosting activity's title. The binding is created
 * on first access, which happens when init assigns title, so that first setter call both inflates
 * the layout and updates the activity. Back, right-area and close taps go through throttled
 * listeners. setStyle recolours the texts and icons after construction.
 */
package com.nornelor.android.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import cn.dordano.base.base.BaseAct
import cn.dordano.base.ext.asActivity
import com.nornelor.android.common.R
import com.nornelor.android.common.databinding.HeadBannerBinding
import androidutil.setGone as gone
import androidutil.setThrottledClickListener as throttleClick
import androidutil.setVisible as visible
import kotlin.LazyThreadSafetyMode

@SuppressLint("CustomViewStyleable")
class HeadBanner @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0
) : RelativeLayout(context, attributeSet, defAttrStyle) {

    // 通过反射调用 HeadBannerBinding.inflate，并附加到当前布局
    private val vb: HeadBannerBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Reflection calls the generated inflate(LayoutInflater, ViewGroup, boolean) with this
        // view as parent and attach set to true, so the inflated views become children of the
        // banner; the NONE mode has no locking, so the first access must come from a single
        // thread.
        val attachToParent = true
        val inflater = LayoutInflater.from(this.context)
        val parent: ViewGroup? = if (attachToParent) this else null
        HeadBannerBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, attachToParent) as HeadBannerBinding
    }

    var onRightClick: ((View) -> Unit)? = null

    /**
     * The initializer sets the field directly without running the setter; only later assignments,
     * including the one in init, update the view and the activity title.
     */
    var title: String? = ""
        set(value) {
            vb.titleBarTitle.setText(value)
            field = value
            updateActivityTitle()
        }

    init {
        // A missing attribute becomes an empty string for both the title and the right text.
        var rightTxt = ""
        context.obtainStyledAttributes(
            attributeSet, R.styleable.head_banner
        ).apply {
            title = getString(R.styleable.head_banner_css_title)?:""
            rightTxt = getString(R.styleable.head_banner_css_rightTxt)?:""
            recycle()
        }

        with(vb) {
            if (!title.isNullOrBlank()) {
                titleBarTitle.setText(title)
                titleBarTitle.visible()
            }
            // The back button requires the context to be a BaseAct; with any other context the
            // cast throws when back is tapped.
            ivBack.throttleClick {
                (context as BaseAct).backPressed()
            }
            titleBarRightTxt.apply {
                // The right text is made visible even when it is empty.
                text = rightTxt
                visible()
            }

            rlRight.throttleClick {
                // onRightClick is read at tap time, so it can be set after construction through
                // setRightClick or the property.
                onRightClick?.invoke(it)
            }
            updateActivityTitle()
        }

    }

    fun hideBackButton() {
        vb.ivBack.gone()
    }

    private fun updateActivityTitle() {
        // Does nothing when the context does not resolve to an activity.
        context.asActivity()?.title = title
    }

    fun setCloseVisible(visible: Boolean, click: (View) -> Unit){
        if (visible) {
            // The given click handler is attached each time the close icon is shown.
            vb.ivClose.visible().throttleClick {
                click(it)
            }
        }else{
            vb.ivClose.gone()
        }
    }
    fun setRightClick(click: (View) -> Unit){
        onRightClick=click
    }

    /** Gives the banner [style]'s background, and its text colour to the texts and icons. */
    fun setStyle(@StyleRes style: Int) {
        // Values come back in the order of the requested array: index 0 is the text colour, which
        // defaults to black, and index 1 is the background drawable.
        val attrs = context.obtainStyledAttributes(style, intArrayOf(android.R.attr.textColor, android.R.attr.background))
        val color = attrs.getColor(0, Color.BLACK)
        background = attrs.getDrawable(1)
        attrs.recycle()
        with(vb) {
            titleBarTitle.setTextColor(color)
            titleBarRightTxt.setTextColor(color)
            ivBack.setColorFilter(color)
            ivClose.setColorFilter(color)
        }
    }

}
