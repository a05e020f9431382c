/*
 * Works out a square scan area from the screen size on the first call and stores it in
 * framingRect. Every later call returns that same Rect unchanged, whatever context is passed.
 */
package com.nornelor.android.scan.utils

import android.content.Context
import android.graphics.Rect
import me.jessyan.autosize.utils.ScreenUtils

object CameraUtils {
    private var framingRect: Rect? = null

    fun getFramingRect(context: Context): Rect {
        val screenWidth = ScreenUtils.getScreenSize(context)[0]
        val screenHeight = ScreenUtils.getScreenSize(context)[1]
        if (framingRect == null) {
            //边长取屏幕宽、高各70%中的较小值，水平居中，垂直位于上方三分之一处
            val minSize = screenWidth * 7 / 10
            val maxSize = screenHeight * 7 / 10
            // For a 1080x1920 screen, size = min(756, 1344) = 756, left = (1080-756)/2 = 162 and
            // top = (1920-756)/3 = 388.
            val size = if (maxSize < minSize) maxSize else minSize
            val left = (screenWidth - size) / 2
            val top = (screenHeight - size) / 3
            framingRect = Rect(
                left, top, left + size, top + size
            )
        }
        return framingRect!!
    }
}
