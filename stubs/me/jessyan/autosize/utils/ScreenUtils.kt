package me.jessyan.autosize.utils

import android.content.Context

/** Stand-in for AndroidAutoSize's ScreenUtils (`me.jessyan:autosize`, not served): the screen size. */
object ScreenUtils {
    /** The screen's width and height in pixels. */
    @JvmStatic
    fun getScreenSize(context: Context): IntArray =
        context.resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }
}
