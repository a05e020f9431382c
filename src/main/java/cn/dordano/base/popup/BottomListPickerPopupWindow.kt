/*
 * Bottom sheet popup that lists dataList, slides up on show and down on dismiss, and hands the
 * tapped model to picker after closing; the cancel text only closes it.
 */
package cn.dordano.base.popup

import android.content.Context
import android.view.Gravity
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import cn.dordano.base.databinding.ItemSimpleBottomListBinding
import razerdp.basepopup.BasePopupWindow
import res.R
import androidutil.dp

class BottomListPickerPopupWindow(context: Context,dataList: List<*>,picker:Any?.() -> Unit) :

    BasePopupWindow(context) {

    init {
        setContentView(R.layout.pop_simple_bottom_list)
        setPopupGravity(Gravity.BOTTOM)
        setMaxHeight(300.dp)
        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
        setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down))
        findViewById<RecyclerView>(R.id.recyclerview).linear().divider(R.drawable.bg_layout_divider).setup {
            // Rows are registered only for String models; the model is read back as CharSequence,
            // which String implements.
            addType<String>(R.layout.item_simple_bottom_list)
            onBind {
                val binding = ItemSimpleBottomListBinding.bind(itemView)
                binding.tvValue.text = getModel<CharSequence>()
                // With three items, rows 0 and 2 get bg_layout_card and row 1 gets null; with one
                // item, row 0 takes the first branch. The size comes from the constructor list,
                // the same list assigned to models below.
                itemView.background =    when (layoutPosition) {
                    0 -> {
                        ContextCompat.getDrawable(context, R.drawable.bg_layout_card)
                    }
                    dataList.size - 1 -> {
                        ContextCompat.getDrawable(context, R.drawable.bg_layout_card)
                    }
                    else -> {
                        null
                    }
                }
            }
            onClick(R.id.item_root) {
                // dismiss() is called before picker receives the tapped model. It is the same call the
                // cancel button makes.
                this@BottomListPickerPopupWindow.dismiss()
                picker.invoke(getModel<Any>())
            }
        }.models = dataList
        findViewById<TextView>(R.id.tvCancel)
            .setOnClickListener {
                dismiss()
            }
    }
}
