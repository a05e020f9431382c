package pagestate

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class PageStateHolder(
  state: UiState,
) {
  companion object Default

  /**
   * Read-only alias of state, used by the saver.
   */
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

  /**
   * Backed by Compose state, so each assignment recomposes readers.
   */
  var state: UiState by mutableStateOf(state)
}
