package config

/** 点击防抖设置 */
object ClickConfig {
    /** 两次点击的最小间隔（毫秒） */
    fun throttleInterval(): Int = 500
}
