/*
 * Defines the app's six colours, many alias names for them, and the Material3 light theme that
 * Compose screens wrap their content in.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** 主题色，同 colors.xml 的 colorPrimary */
val PrimaryColor = Color(0xFF1E6FFF)

/** 页面底色：白色行之间露出的浅灰 */
val BackgroundColor = Color(0xFFF5F5F5)

/** 分割线 */
val DividerColor = Color(0xFFE5E5E5)

/** 正文、标题 */
val TextPrimary = Color(0xFF333333)

/** 次要文字：提示、右侧数值、箭头、倒计时 */
val TextGray = Color(0xFF999999)

/** 开关关闭时的轨道 */
val ColorTrackOff = Color(0xFFE0E0E0)

// The screens name the same colours in their own words.
val ColorPrimary = PrimaryColor
/**
 * Each alias reads its base value, so editing one of the six colours above recolours every name
 * for it; none of these is a separate shade.
 */
val AccentColor = PrimaryColor
val IconTintColor = PrimaryColor
val ColorBackground = BackgroundColor
val ColorPageBackground = BackgroundColor
val PageBackground = BackgroundColor
val ColorDivider = DividerColor
val TextColor = TextPrimary
val ColorText = TextPrimary
val ColorTextPrimary = TextPrimary
val LabelColor = TextPrimary
val HintColor = TextGray
val ValueColor = TextGray
val ColorArrow = TextGray
val TrackColor = ColorTrackOff
val ColorSwitchOff = ColorTrackOff

/** 顶部栏标题与图标的默认颜色 */
fun getDefaultTitleColor() = TextPrimary

/** 顶部栏右侧可点击小文字的默认颜色 */
fun getDefaultSubtitleColor() = PrimaryColor

/**
 * Gives keyboard-related code the primary colour through a function; the value is the same as
 * PrimaryColor.
 */
object KeyboardOptionsDefaults {
    fun primaryColor() = PrimaryColor
}

/** Compose 页面的主题：Material3 浅色方案，主色为 [PrimaryColor]，底色白色 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Only these five roles are set; every other colour role keeps lightColorScheme's default.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = PrimaryColor,
            background = Color.White,
            surface = Color.White,
            onBackground = TextPrimary,
            onSurface = TextPrimary,
        ),
        content = content,
    )
}
