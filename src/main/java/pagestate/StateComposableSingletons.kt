/*
 * Holds shared BoxScope content lambdas for the loading, empty and error page states. The filled
 * lambdas delegate to private composables. Each one covers the whole box with a white column that
 * centers its children both ways. The placeholder lambdas draw nothing, so a caller can leave a
 * state with no visible content. All colors come either from a fixed grey or from the primary
 * color in KeyboardOptionsDefaults.
 */
package pagestate

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import base.R
import theme.KeyboardOptionsDefaults

/**
 * StateComposableSingletons
 *
 * 该类用于集中管理页面级的状态占位内容（加载、空白、错误）。
 */

object StateComposableSingletons {

    /** 加载占位内容：带有提示文字的转圈圈。 */
    val loadingContent: (@Composable BoxScope.() -> Unit) = {
        loadingIndicator()
    }

    /** 空数据占位内容。 */
    val emptyContent: @Composable (BoxScope.(UiState.Empty) -> Unit) = { state ->
        emptyPlaceholder(state)
    }

    /** 错误占位内容。 */
    val errorContent: @Composable (BoxScope.(UiState.Error) -> Unit) = { state ->
        errorPlaceholder(state)
    }

    /** 不展示任何内容的占位。 */
    val placeholderContent: @Composable (BoxScope.() -> Unit) = {}

    /** 不展示任何内容的错误占位。 */
    val placeholderErrorContent: @Composable (BoxScope.(UiState.Error) -> Unit) = {}

    /** 不展示任何内容的空数据占位。 */
    val placeholderEmptyContent: @Composable (BoxScope.(UiState.Empty) -> Unit) = {}

    /** 空数据占位实现：居中展示图标与提示文字。 */
    @Composable
    private fun BoxScope.emptyPlaceholder(state: UiState.Empty) {
        // fillMaxSize with a white background paints over anything drawn beneath it in the same
        // box. Center arrangement with horizontal centering keeps the icon and title in the middle
        // of the page.
        Column(
            modifier = Modifier.fillMaxSize().background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // painterResource only loads vector or raster drawables, so the icon resource must be
            // one of those kinds.
            Image(
                painter = painterResource(R.drawable.ic_empty),
                contentDescription = "空白缺省页图标",
            )
            // The title reads a string resource and uses a fixed grey, 0xFFA9B7B7, at 16sp.
            Text(
                fontSize = 16.sp,
                text = stringResource(R.string.empty_page_title),
                color = Color(0xFFA9B7B7)
            )
        }
    }

    /**
     * Loading implementation: a 48dp spinner tinted with the primary color, above a short caption,
     * on the same white centered column.
     */
    @Composable
    private fun BoxScope.loadingIndicator() {
        Column(
            modifier = Modifier.fillMaxSize().background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = KeyboardOptionsDefaults.primaryColor(),
                strokeWidth = 3.dp
            )
            // Unlike the empty and error titles, this caption is a literal string rather than a
            // string resource. It keeps the default text style, with 3dp of space above it.
            Text(
                text = "加载中...",
                modifier = Modifier.padding(top = 3.dp)

            )
        }
    }

    /** 错误占位实现：居中展示图标、标题与说明文字。 */
    @Composable
    private fun BoxScope.errorPlaceholder(state: UiState.Error) {
        Column(
            modifier = Modifier.fillMaxSize().background(Color.White),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon and title come from the error resources, while the content description is a
            // fixed literal.
            Image(
                painter = painterResource(R.drawable.ic_error),
                contentDescription = "错误缺省页图标",
            )
            Text(
                fontSize = 16.sp,
                text = stringResource(R.string.error_page_title),
                color = Color(0xFFA9B7B7)
            )
            // The message adds 10dp of top padding below the title. It takes the primary color,
            // which sets it apart from the grey title.
            Text(
                modifier = Modifier.padding(top = 10.dp),
                fontSize = 16.sp,
                text = stringResource(R.string.error_page_msg),
                color = KeyboardOptionsDefaults.primaryColor()
            )
        }
    }
}
