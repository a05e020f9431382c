package me.jessyan.autosize

/**
 * Stand-in for AndroidAutoSize's AutoSizeConfig (`me.jessyan:autosize`, not served): it holds the
 * font-scale settings the app gives it; the app's own `applyLargeText` scales the text.
 */
class AutoSizeConfig private constructor() {
    var isExcludeFontScale = false
        private set
    var privateFontScale = 0f
        private set

    fun setExcludeFontScale(exclude: Boolean): AutoSizeConfig = apply { isExcludeFontScale = exclude }

    fun setPrivateFontScale(scale: Float): AutoSizeConfig = apply { privateFontScale = scale }

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = instance
    }
}
