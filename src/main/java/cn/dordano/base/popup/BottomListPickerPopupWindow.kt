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
import databinding.FilterItemListPickerBinding
import razerdp.basepopup.BasePopupWindow
import res.R
import util.dp2px

class BottomListPickerPopupWindow(context: Context,dataList: List<*>,picker:Any?.() -> Unit) :

    BasePopupWindow(context) {

    init {
        Y(R.layout.popup_bottom_list_picker)
        n0(Gravity.BOTTOM)
        e0(dp2px(300))
        p0(AnimationUtils.loadAnimation(context, R.anim.popup_bottom_in))
        a0(AnimationUtils.loadAnimation(context, R.anim.popup_bottom_out))
        findViewById<RecyclerView>(R.id.recyclerview).linear().divider(R.drawable.list_divider).setup {
            // Only String models have a row layout registered for this list.
            addType<String>(R.layout.filter_item_list_picker)
            onBind {
                val binding = FilterItemListPickerBinding.bind(itemView)
                binding.text.text = getModel<CharSequence>()
                // The first and last rows get bg_list_picker_item and middle rows get none. With
                // one item, position 0 takes the first branch.
                itemView.background =    when (layoutPosition) {
                    0 -> {
                        ContextCompat.d(context, R.drawable.bg_list_picker_item)
                    }
                    dataList.size - 1 -> {
                        ContextCompat.d(context, R.drawable.bg_list_picker_item)
                    }
                    else -> {
                        null
                    }
                }
            }
            onClick(R.id.item_root) {
                // f() is called before picker receives the tapped model. It is the same call the
                // cancel button makes.
                this@BottomListPickerPopupWindow.f()
                picker.invoke(getModel<Any>())
            }
        }.models = dataList
        findViewById<TextView>(R.id.tv_cancel)
            .setOnClickListener {
                f()
            }
    }
}
