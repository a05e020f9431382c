package androidutil

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt

/**
 * 创建可点击的 ClickableSpan，并允许自定义颜色与下划线样式。
 *
 * @param color 可选的文本颜色，为空时使用默认链接颜色
 * @param underline 是否显示下划线
 * @param onClick 点击回调
 */
fun createClickableSpan(
    @ColorInt color: Int?,
    underline: Boolean,
    onClick: (View) -> Unit,
): ClickableSpan {
    return object : ClickableSpan() {
        /**
         * 响应点击事件并转发给外部回调。
         */
        override fun onClick(widget: View) {
            onClick.invoke(widget)
        }

        /**
         * 设置文本颜色与下划线样式。
         */
        override fun updateDrawState(ds: TextPaint) {
            // A null color falls back to the paint's linkColor, so the span follows the TextView's
            // link color.
            ds.color = color ?: ds.linkColor
            ds.isUnderlineText = underline
        }
    }
}

/**
 * SpanUtils 提供富文本可点击片段的快捷生成方法，简化 ClickableSpan 样板代码。
 */
/**
 * 在 SpannableStringBuilder 末尾追加可点击文本，并可指定颜色与点击回调。
 *
 * @param color 可选的文本颜色，传 null 时使用默认链接颜色
 * @param underline 是否展示下划线
 * @param onClick 点击触发的回调
 */
fun SpannableStringBuilder.appendClickableSpan(
    text: CharSequence?,
    @ColorInt color: Int?,
    underline: Boolean,
    onClick: (View) -> Unit,
): SpannableStringBuilder {
    val span = createClickableSpan(color, underline, onClick)
    // The start offset is read before the append, so the span covers exactly the newly appended
    // text.
    val start = length
    append(text)
    // With INCLUSIVE_EXCLUSIVE, text later inserted at the span's start joins the span, but text
    // inserted at its end does not.
    setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
