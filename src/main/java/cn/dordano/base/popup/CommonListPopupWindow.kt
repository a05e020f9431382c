/*
 * Centered popup with a title, a close icon and a vertical list of strings; tapping a row
 * dismisses the popup and then passes that row's adapter position to picker.
 */
package cn.dordano.base.popup

import android.content.Context
import android.view.Gravity
import cn.dordano.base.R
import cn.dordano.base.databinding.ItemListTvBinding
import cn.dordano.base.databinding.PopCustomListBinding
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import razerdp.basepopup.BasePopupWindow

/**
 * 通用列表弹窗：标题和列表，点一项即关闭并回调其下标
 */
class CommonListPopupWindow(context: Context, title: String, dataList: List<String>, picker: (Int) -> Unit) : BasePopupWindow(context)
{
    init {
        setContentView(R.layout.pop_custom_list)
        val binding = PopCustomListBinding.bind(contentView)
        binding.tvTitle.text = title
        binding.ivClose.setOnClickListener { dismiss() }
        binding.recyclerview.linear().setup {
            addType<String>(R.layout.item_list_tv)
            onBind {
                getBinding<ItemListTvBinding>().textView.text = getModel<String>()
                // The listener is set on each bind, replacing the earlier one on a reused view;
                // layoutPosition is read at click time, so it gives the row's current position.
                itemView.setOnClickListener { dismiss(); picker(layoutPosition) }
            }
        }.models = dataList
        setPopupGravity(Gravity.CENTER)
    }
}
