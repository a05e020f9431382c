/*
 * Re-exports colours and the AppTheme composable from package theme under other names.
 * HeaderBackground is theme's primary colour.
 */
package app.theme

import androidx.compose.runtime.Composable

// The theme of package theme, under the names the contact detail screen imports.

/** 联系人详情头部底色 */
val HeaderBackground = theme.PrimaryColor
val LabelColor = theme.LabelColor
val PageBackground = theme.PageBackground
val ValueColor = theme.ValueColor

@Composable
fun AppTheme(content: @Composable () -> Unit) = theme.AppTheme(content)
