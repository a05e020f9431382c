package tab

import androidx.annotation.DrawableRes

/** A tab of a CommonTabLayout: its title and its icons when selected and not. */
data class TabEntity(
    val title: String,
    @DrawableRes val selectedIcon: Int,
    @DrawableRes val unSelectedIcon: Int,
)
