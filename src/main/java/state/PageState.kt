package state

import pagestate.PageStateHolder
import pagestate.UiState

// pagestate's holder and states, under the names the older list-form screens use.
typealias PageState = PageStateHolder
typealias ContentState = PageStateHolder
typealias ViewState = UiState
