/*
 * Centered popup that shows a title and a body text, which may carry styling since it is a
 * CharSequence, and closes when the close icon is tapped.
 */
package cn.dordano.base.popup

import android.content.Context
import android.view.Gravity
import cn.dordano.base.R
import cn.dordano.base.databinding.PopCustomLongTextBinding
import razerdp.basepopup.BasePopupWindow

/**
 * 通用长文本弹窗：标题和可滚动的正文，右上角关闭
 */
class CommonLongContentPopupWindow(context: Context, title: String, content: CharSequence) : BasePopupWindow(context)
{
    init {
        setContentView(R.layout.pop_custom_long_text)
        val binding = PopCustomLongTextBinding.bind(contentView)
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.ivClose.setOnClickListener { dismiss() }
        setPopupGravity(Gravity.CENTER)
    }
}
