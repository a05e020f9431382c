/*
 * Bottom popup with a confirm text above a NumberPicker whose values are the list's indexes.
 * Confirming dismisses the popup, then passes the chosen index to picker.
 */
package cn.dordano.base.popup

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidutil.dp
import razerdp.basepopup.BasePopupWindow

/**
 * 滚轮选择器弹窗：滚动选中一项，点“确定”回调其下标
 */
class WheelPickerPopup(context: Context, dataList: List<String>, picker: (Int) -> Unit) : BasePopupWindow(context) {
    init {
        val wheel = NumberPicker(context).apply {
            minValue = 0
            // The index range is 0 to size-1; for example, three items give 0..2. An empty list
            // gives 0..0 with no displayed values.
            maxValue = (dataList.size - 1).coerceAtLeast(0)
            displayedValues = dataList.toTypedArray().takeIf { it.isNotEmpty() }
            // Turning off wrapping stops scrolling past the first or last item.
            wrapSelectorWheel = false
            // Blocking descendant focus keeps the picker's text field from taking focus and
            // opening the keyboard.
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }
        val confirm = TextView(context).apply {
            text = "确定"
            gravity = Gravity.END
            setPadding(16.dp, 12.dp, 16.dp, 12.dp)
            setOnClickListener {
                dismiss()
                // An empty list triggers no callback, since there is no index 0 to report.
                if (dataList.isNotEmpty()) picker(wheel.value)
            }
        }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(confirm)
            addView(wheel)
        })
        setPopupGravity(Gravity.BOTTOM)
    }
}
