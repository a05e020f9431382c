package me.jessyan.autosize.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

/** Stand-in for AndroidAutoSize's ScreenUtils (`me.jessyan:autosize`, not served): the screen size. */
object ScreenUtils {
    /** The screen's width and height in pixels. */
    @JvmStatic
    fun getScreenSize(context: Context): IntArray =
        context.resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }

    /** The whole display's width and height in pixels, system bars included. */
    @JvmStatic
    fun getRawScreenSize(context: Context): IntArray = DisplayMetrics().let {
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(it)
        intArrayOf(it.widthPixels, it.heightPixels)
    }
}
