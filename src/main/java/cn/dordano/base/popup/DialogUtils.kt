/*
 * Top-level helpers that open popups. showPicker passes a list and a callback to WheelPickerPopup.
 * showConfirm builds and shows a CommonConfirmPopupWindow whose message is styled by buildMessage.
 */
package cn.dordano.base.popup

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import cn.dordano.base.R.color as Colors
import androidutil.dp

/**
 * 显示滚轮选择器弹窗
 * @param c 上下文
 * @param dataList 数据列表
 * @param picker 选择结果回调
 */
fun showPicker(
    c: Context,
    dataList: List<String>,
    picker: (Int) -> Unit
) {
    // 创建并显示自定义滚轮选择器弹窗
    val popup = WheelPickerPopup(c, dataList, picker)
    popup.showPopupWindow()
}

fun showConfirm(
    c: Context,
    title: String = "温馨提示",
    content: String?,
    showCancel: Boolean = true,
    leftStr: String = "取消",
    rightStr: String = "确定",
    function: (() -> Unit)? = null,
    confirm: () -> Unit
): CommonConfirmPopupWindow {
    // A null content becomes an empty message. The cancel button is always configured first, and
    // noCancel then overrides it when showCancel is false.
    val confirmPopupWindow = CommonConfirmPopupWindow.Builder(c)
        .buildMessage {
            buildMessage(c, content.orEmpty())
        }
        .cancelButton(leftStr, function)
        .confirmButton(rightStr, confirm)
    if (!showCancel){
        confirmPopupWindow.noCancel()
    }
    return confirmPopupWindow.build()
}

private fun SpannableStringBuilder.buildMessage(context: Context,s: String) {

    val contentColorSpan = ForegroundColorSpan(ContextCompat.getColor(context, Colors.content_text))
    // Starts are captured before append, so the spans cover only s. For example, with an empty
    // builder and s = "abc", both spans cover 0 to 3.
    var colorStart = length
    val contentSizeSpan = AbsoluteSizeSpan(14.dp)
    var sizeStart = length
    append(s)
    // INCLUSIVE_EXCLUSIVE: text inserted at the start takes the span, text appended at the end
    // does not.
    setSpan(contentSizeSpan, sizeStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    setSpan(contentColorSpan, colorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

}
