/*
 * Base view model exposing two read-only flows. Loading-dialog messages are emitted without
 * suspending through tryEmit. Page events replay the latest value to each new subscriber.
 */
package app.base

import androidx.lifecycle.ViewModel
import event.PageEvent
import event.UiMessage
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** 视图模型基类：加载框与页面状态经流交给页面 */
abstract class BaseViewModel : ViewModel() {
    /**
     * There is no replay, so messages sent while nobody collects are lost. With a collector, up to
     * 16 can wait; beyond that tryEmit returns false and the message is dropped.
     */
    private val messages = MutableSharedFlow<UiMessage>(extraBufferCapacity = 16)

    /** 加载框的显示与隐藏 */
    val messageFlow: SharedFlow<UiMessage> = messages.asSharedFlow()

    /**
     * Replay 1 with DROP_OLDEST means tryEmit always succeeds. A newer event pushes out an older
     * one that a slow collector has not yet taken.
     */
    private val pages = MutableSharedFlow<PageEvent>(1, 1, BufferOverflow.DROP_OLDEST)

    /** 页面状态，新订阅者先收到最近一次 */
    val pageEvents: SharedFlow<PageEvent> = pages.asSharedFlow()

    fun startRequest() = showLoading()

    fun showLoading() {
        messages.tryEmit(UiMessage.ShowLoading)
    }

    fun hideLoading() {
        messages.tryEmit(UiMessage.HideLoading)
    }

    /**
     * Hands out the mutable flow so callers outside the view model can emit page events
     * themselves.
     */
    fun uiEvents(): MutableSharedFlow<PageEvent> = pages
}
