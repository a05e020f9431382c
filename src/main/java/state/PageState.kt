/*
 * Aliases only: both names are the same type, so values pass between them freely.
 */
package state

import pagestate.PageStateHolder

// pagestate's holder, under the names the older list-form screens use.
typealias PageState = PageStateHolder
typealias ContentState = PageStateHolder
