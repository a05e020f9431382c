/*
 * Keeps one page's UiState in Compose snapshot state, so composables that read state or pageData
 * recompose whenever a show method or update replaces it. The companion builds bare UiState values
 * for callers that have no holder.
 */
package pagestate

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class PageStateHolder(
  state: UiState,
) {
  companion object Default {
        fun loading(): UiState = UiState.Loading

        /** The data stays with the caller: Success carries none. */
        fun success(data: Any? = null): UiState = UiState.Success

        fun empty(): UiState = UiState.Empty()

        fun error(throwable: Throwable?): UiState = UiState.Error(throwable)
    }

  val pageData get() = state

  fun showEmpty(throwable: Any? = null) {
        state = UiState.Empty(throwable)
    }

  fun showError(throwable: Throwable? = null, extra: Any? = null) {
        state = UiState.Error(throwable, extra)
    }

  fun showSuccess() {
        state = UiState.Success
    }

  fun showContent() = showSuccess()

  fun showLoading() {
        state = UiState.Loading
    }

  /**
   * Wraps the message in a new Throwable, so a null message still gives a non-null throwable.
   */
  fun showError(message: String?) = showError(Throwable(message))

  fun update(state: UiState) {
        this.state = state
    }

  var state: UiState by mutableStateOf(state)
}
