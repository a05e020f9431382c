package cn.dordano.base.update.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * 带百分比数字的进度条：已完成段、数字、未完成段
 */
class NumberProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 2 * density }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF1E6FFF")
        textSize = 12 * density
    }

    /** 进度 0..100 */
    var progress = 0
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (textPaint.fontSpacing + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val text = "$progress%"
        val textWidth = textPaint.measureText(text)
        val gap = 4 * density
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val centerY = height / 2f
        val reachedEnd = left + (right - left - textWidth - 2 * gap) * progress / 100f
        barPaint.color = textPaint.color
        if (reachedEnd > left) canvas.drawLine(left, centerY, reachedEnd, centerY, barPaint)
        canvas.drawText(text, reachedEnd + gap, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        barPaint.color = Color.parseColor("#FFCCCCCC")
        val unreachedStart = reachedEnd + textWidth + 2 * gap
        if (unreachedStart < right) canvas.drawLine(unreachedStart, centerY, right, centerY, barPaint)
    }
}
