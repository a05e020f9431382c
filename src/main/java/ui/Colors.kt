/*
 * Gives theme's colours the extra names, objects and getters that older screens expect. All of
 * them resolve to theme's values except ThumbOffColor, which is plain white.
 */
package ui

import androidx.compose.ui.graphics.Color
import theme.BackgroundColor
import theme.ColorTrackOff
import theme.DividerColor
import theme.PrimaryColor
import theme.TextGray
import theme.TextPrimary as PrimaryText

// The colours of package theme, under the names the older message-type and settings screens use.

val MainColor = PrimaryColor
val ThemeColor = PrimaryColor
/**
 * These names match theme's TextColor and TextPrimary and hold the same value; the imports decide
 * which one a file gets.
 */
val TextColor = PrimaryText
val TextPrimary = PrimaryText
val TrackOffColor = ColorTrackOff

/** 开关关闭时的滑块 */
val ThumbOffColor = Color.White

/**
 * gray here is the switch's off-track colour, not TextGray.
 */
object Colour {
    val title = PrimaryText
    val theme = PrimaryColor
    val gray = ColorTrackOff
}

/**
 * icon is the only grouped member that uses TextGray.
 */
object ColorTheme {
    val background = BackgroundColor
    val text = PrimaryText
    val accent = PrimaryColor
    val uncheckedTrack = ColorTrackOff
    val divider = DividerColor
    val icon = TextGray
}

object AppColors {
    fun textColor() = PrimaryText
    fun accentColor() = PrimaryColor
    fun inactiveColor() = ColorTrackOff
}
