package cn.dordano.base.update.view

import android.content.Context
import android.util.AttributeSet

/**
 * 带百分比数字的进度条（NumberProgressBar 库）
 */
class NumberProgressBar(context: Context, attrs: AttributeSet?) :
    com.daimajia.numberprogressbar.NumberProgressBar(context, attrs)
