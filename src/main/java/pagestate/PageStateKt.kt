/*
 * Renders a page from its PageStateHolder: StateCompose picks the loading, empty, error or content
 * block from the current UiState, and rememberPageState keeps the holder through saved-state
 * restoration using a String saver. Tapping the error view sets the state back to Loading before
 * onRetry runs, so the loading block appears and the loading callback fires.
 */
package pagestate

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

val saver: Saver<PageStateHolder, String> = Saver(
    save = { saveState(this, it) },
    restore = { restoreState(it) }
)

/**
 * Encodes the state as its kind, a colon, then a detail: a Loading holder saves "Loading", an
 * Error with message "timeout" saves "Error:timeout", and a null message saves "Error:". Empty
 * payloads, error extras and throwable types are not kept.
 */
private fun saveState(scope: SaverScope, state: PageStateHolder): String {
    return when (state.pageData) {
        is UiState.Success -> "Success:${state.pageData as? UiState.Success}"
        is UiState.Error -> "Error:${(state.pageData as UiState.Error).throwable?.message ?: ""}"
        is UiState.Empty -> "Empty"
        UiState.Loading -> "Loading"
    }
}

private fun restoreState(value: String): PageStateHolder {
    // 只拆分第一个 ":"，错误信息本身可能含有 ":"
    val parts = value.split(":", limit = 2)
    // Only the prefix decides the state, so the Success detail is ignored. "Error:" restores an
    // Error whose Throwable message is the empty string, and any unknown prefix falls back to
    // Loading.
    return when (parts[0]) {
        "Success" -> PageStateHolder(UiState.Success)
        "Empty" -> PageStateHolder(UiState.Empty())
        "Error" -> PageStateHolder(UiState.Error(Throwable(parts[1])))
        "Loading" -> PageStateHolder(UiState.Loading)
        else -> PageStateHolder(UiState.Loading)
    }
}

/**
 * ### 用作 compose 外包 stateBox！
 * @param action 点击
 * @param content 复合扩展函数
 */
@Composable
fun StateBox(
    action: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Remembered so the same interaction source survives recomposition; with indication set to
    // null the tap shows no ripple.
    val item = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier.clickable(
            interactionSource = item,
            indication = null,
            onClick = { action() }
        )
    ) { content() }
}

/**
 * ## Page State 用作 compose 外包 stateBox！
 * @param modifier [Modifier]
 * @param state [PageStateHolder]
 * @param loading [Unit] 加载中时的事件
 * @param loadingComponentBlock 加载中 Compose
 * @param emptyComponentBlock 为空时的 Compose
 * @param errorComponentBlock 错误时的 Compose
 * @param onRetry 点击错误页重试时的事件
 * @param contentComponentBlock 成功时的内容 Compose
 */
@Composable
fun StateCompose(
    modifier: Modifier = Modifier,
    state: PageStateHolder = rememberPageState(),
    loading: () -> Unit = {},
    loadingComponentBlock: (@Composable BoxScope.() -> Unit)? = PageStateDefaults.loadingComponent(),
    emptyComponentBlock: (@Composable BoxScope.(UiState.Empty) -> Unit)? = PageStateDefaults.emptyComponent(),
    errorComponentBlock: (@Composable BoxScope.(UiState.Error) -> Unit)? = PageStateDefaults.errorComponent(),
    onRetry: () -> Unit = {},
    contentComponentBlock: @Composable BoxScope.(UiState.Success) -> Unit
) {
    val pageState = state
    Box(modifier) {
        // Reading the holder's snapshot state here subscribes this Box, so any state change
        // recomposes it into the matching branch.
        when (val state = pageState.state) {
            is UiState.Success -> contentComponentBlock(state)
            is UiState.Loading -> {
                loadingComponentBlock?.invoke(this)
                // Once each time the page enters Loading, not on every recomposition.
                LaunchedEffect(Unit) { loading() }
            }

            is UiState.Error -> StateBox({ resetToLoading(pageState); onRetry() }) {
                ErrorContent(errorComponentBlock, pageState, this)
            }

            is UiState.Empty -> emptyComponentBlock?.invoke(this, state)
        }
    }
}

@Composable
private fun ErrorContent(
    errorComponentBlock: (@Composable BoxScope.(UiState.Error) -> Unit)?,
    pageState: PageStateHolder,
    boxScope: BoxScope
) {
    // The cast holds because this is called only from the Error branch; with a null block nothing
    // is drawn.
    errorComponentBlock?.let { errorBlock ->
        val errorState = pageState.state as UiState.Error
        errorBlock(boxScope, errorState)
    }
}

private fun resetToLoading(pageState: PageStateHolder) {
    pageState.state = UiState.Loading
}

/**
 * initialState is used only when nothing was saved; after restoration the holder is rebuilt from
 * the saver's string instead.
 */
@Composable
fun rememberPageState(
    initialState: UiState = UiState.Loading,
): PageStateHolder = rememberSaveable(saver = saver) {
    PageStateHolder(initialState)
}
