/*
 * Estimates the navigation bar height as the pixel difference between the raw screen height and
 * the usable screen height. It returns 0 when the global setting "force_fsg_nav_bar" is nonzero.
 */
package cn.dordano.base.utils

import android.content.Context
import android.provider.Settings
import me.jessyan.autosize.utils.ScreenUtils

/**
 * 状态栏和虚拟导航键相关的工具类。
 */
object SystemBarUtils {
    fun getHeightOfNavigationBar(context: Context): Int {
        val onlyBackAndHome =
                Settings.Global.getInt(context.contentResolver, "force_fsg_nav_bar", 0) != 0
        if (onlyBackAndHome) {
            return 0
        }
        val rawScreenSize: IntArray = ScreenUtils.getRawScreenSize(context)
        val screenSize: IntArray = ScreenUtils.getScreenSize(context)
        return rawScreenSize[1] - screenSize[1]
    }
}
