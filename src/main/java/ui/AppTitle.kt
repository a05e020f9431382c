/*
 * Forwards older top-bar call shapes to app.compose's TopBar, mapping their parameter names onto
 * title, subtitle and the two click callbacks.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.TopBar

// The top bar of app.compose under the names the older screens call it by.

@Composable
fun AppTitle(modifier: Modifier = Modifier, title: String, onBack: () -> Unit) =
    TopBar(modifier, title, onBackClick = onBack)

/** [save] is the clickable text on the right, hidden when empty. */
@Composable
fun TitleBar(title: String, save: String = "", onBackClick: () -> Unit = {}, onSaveClick: () -> Unit = {}) =
    TopBar(title = title, subtitle = save, onBackClick = onBackClick, onSubtitleClick = onSaveClick)

/**
 * Same mapping as TitleBar: rightText becomes the subtitle and onRight its click.
 */
@Composable
fun TopAppbarWidget(title: String, rightText: String = "", onLeft: () -> Unit = {}, onRight: () -> Unit = {}) =
    TopBar(title = title, subtitle = rightText, onBackClick = onLeft, onSubtitleClick = onRight)

/**
 * Inside this object an unqualified TopBar would name the member itself, so the call below is
 * fully qualified to reach app.compose's.
 */
object Act {
    @Composable
    fun TopBar(title: String, onBack: () -> Unit) = app.compose.TopBar(title = title, onBackClick = onBack)
}
