/*
 * Two sets of signals from view models to screens: show or hide a loading dialog, and which of
 * four states the page is in.
 */
package event

/** 视图模型交给页面的加载框指令 */
sealed class UiMessage {
    data object ShowLoading : UiMessage()
    data object HideLoading : UiMessage()
}

/** 页面状态：加载中、内容、无数据、出错 */
sealed class PageEvent {
    data object Loading : PageEvent()
    data object Content : PageEvent()
    data class Empty(val message: String) : PageEvent()
    data class Error(val message: String?) : PageEvent()
}
