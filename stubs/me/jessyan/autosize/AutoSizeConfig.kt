package me.jessyan.autosize

/**
 * Stand-in for AndroidAutoSize's AutoSizeConfig (`me.jessyan:autosize`, not served): it takes the
 * font-scale settings the app gives it; the app's own `applyLargeText` scales the text.
 */
class AutoSizeConfig private constructor() {
    /**
     * Both setters ignore their value, whereas AutoSize applies it to its scaling.
     */
    fun setExcludeFontScale(exclude: Boolean): AutoSizeConfig = this

    fun setPrivateFontScale(scale: Float): AutoSizeConfig = this

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = instance
    }
}
