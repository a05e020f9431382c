/*
 * Draws a fixed 45dp bar as a Box that stacks three layers: a left Row holding a back button and
 * an optional fading close button, a full-size centred title, and a right-aligned clickable
 * subtitle that appears only when it is not blank. All three tap targets pass a null indication,
 * so taps show no ripple. titleColor tints only the two icons, while the title text always uses
 * getDefaultTitleColor. topBar forwards to TopBar with a transparent background and leaves
 * showClose at false, so it never shows the close button.
 */
package app.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import res.R
import theme.getDefaultSubtitleColor
import theme.getDefaultTitleColor

/**
 * 通用顶部栏组件
 *
 * @param modifier 修饰符
 * @param title 顶部栏显示的主标题文本
 * @param subtitle 次标题/小文字，默认空，为空白时不显示
 * @param titleColor 返回与关闭图标的着色
 * @param onBackClick 返回按钮点击回调
 * @param showClose 是否显示关闭按钮
 * @param onCloseClick 关闭按钮点击回调
 * @param onSubtitleClick 小文字点击回调
 * @param background 底色
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String = "标题",
    subtitle: String = "",
    titleColor: Color = getDefaultTitleColor(),
    onBackClick: () -> Unit = {},
    showClose: Boolean = false,
    onCloseClick: () -> Unit = {},
    onSubtitleClick: () -> Unit = {},
    background: Color = Color.White
) {

    // Box children are drawn in declaration order, so the subtitle layer sits on top. The title
    // layer spans the whole bar rather than the space between the buttons, so the title is centred
    // on the full width.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(45.dp)
            .background(background)
    ) {

        // 左侧返回按钮与关闭按钮
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 返回按钮
            Box(
                modifier = Modifier
                    .defaultMinSize(minWidth = 32.dp)
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onBackClick
                    )
                    .padding(horizontal = 15.dp)
            ) {
                // The 13dp padding above and below leaves 19dp of the 45dp height for the icon,
                // since 45 − 2 × 13 = 19.
                Icon(
                    painter = painterResource(R.drawable.back),
                    contentDescription = "返回键",
                    modifier = Modifier
                        .padding(vertical = 13.dp),
                    tint = titleColor
                )
            }

            // 关闭按钮（带动画切换）
            AnimatedVisibility(
                visible = showClose,
                enter = fadeIn(initialAlpha = 0f),
                exit = fadeOut(targetAlpha = 0f)
            ) {
                // This Box exists only while showClose is true or the fade is still running. When
                // it appears it widens the left Row by at least 32dp.
                Box(
                    modifier = Modifier
                        .defaultMinSize(minWidth = 32.dp)
                        .fillMaxHeight()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onCloseClick
                        )
                        .padding(horizontal = 15.dp)
                ) {
                    // This icon fills the full 45dp height, unlike the back icon's 13dp vertical
                    // inset, so the two icons can render at different sizes.
                    Icon(
                        painter = painterResource(R.drawable.close),
                        contentDescription = "网页直接关闭X",
                        modifier = Modifier.fillMaxHeight(),
                        tint = titleColor
                    )
                }
            }
        }

        // 居中主标题
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // textAlign only positions text within its own measured width. The enclosing Box's
            // Center alignment is what centres the title, and a title longer than one line is cut
            // with an ellipsis.
            Text(
                text = title,
                color = getDefaultTitleColor(),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        // 小文字（仅在有内容时显示）
        if (subtitle.isNotBlank()) {
            // align(CenterEnd) pins this box to the bar's right edge, and fillMaxHeight makes the
            // whole bar height tappable. Because the 15dp padding is on the Text inside the
            // clickable box, that padding also counts as tap area.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .defaultMinSize(minWidth = 32.dp)
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onSubtitleClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The subtitle uses getDefaultSubtitleColor rather than titleColor, so the tint
                // passed to TopBar never affects it.
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(horizontal = 15.dp),
                    color = getDefaultSubtitleColor(),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * 顶部栏：透明底，叠在页面自己的底色（如联系人详情的头部）上
 *
 * @param color 返回键的着色
 * @param onConfirm 小文字点击回调
 */
@Composable
fun topBar(
    modifier: Modifier = Modifier, title: String = "", subtitle: String = "",
    color: Color = getDefaultTitleColor(), onBack: () -> Unit = {}, onConfirm: () -> Unit = {}
) = TopBar(modifier, title, subtitle, color, onBack, onSubtitleClick = onConfirm, background = Color.Transparent)
