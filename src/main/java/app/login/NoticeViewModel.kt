/*
 * Holds two sets of notification switches for a settings screen and keeps them in step with the
 * server. fetchMessageConfig loads a MessageConfig, keeps it as the baseline, and splits its seven
 * 1/0 fields into Compose Boolean states that the UI changes through the setters. putMessageConfig
 * rebuilds a MessageConfig from those states and posts it only if it differs from the baseline.
 * fetchNoticeConfig loads a list of MessageConfigV2 items and reports Content, Empty or Error
 * through uiEvents(). saveNoticeConfig posts one item's open flag and reports the result through
 * eventFlow.
 */
package app.login

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.drake.net.Post
import com.nornelor.android.entity.MessageConfigV2
import app.base.BaseViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.encodeToString
import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.common.net.onError as catchError
import com.nornelor.android.common.net.onError
import androidutil.json as defaultJson
import androidutil.toast
import event.PageEvent as UiEvent
import exception.ApiException
import app.entity.MessageConfig

class NoticeViewModel : BaseViewModel() {
    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never fails: a slow collector sees only
     * the newest pending event, and an event emitted with no collector is lost, since there is no
     * replay.
     */
    private val eventChannel = MutableSharedFlow<MessageConfigEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val eventFlow: SharedFlow<MessageConfigEvent> = eventChannel.asSharedFlow()

    /**
     * Each flag mirrors one 1/0 field of MessageConfig and is Compose state, so composables that
     * read it recompose when it changes.
     */
    private val pendingEnabled = mutableStateOf(false)
    private val intelligenceEnabled = mutableStateOf(false)
    private val endedEnabled = mutableStateOf(false)
    private val messageEnabled = mutableStateOf(false)
    private val meetingEnabled = mutableStateOf(false)
    private val inspectionEnabled = mutableStateOf(false)
    private val workDiaryEnabled = mutableStateOf(false)

    /**
     * Holds the last server copy, used as the baseline in putMessageConfig; while it is null, the
     * rebuilt config never equals it, so the upload always happens.
     */
    private val config = mutableStateOf<MessageConfig?>(null)
    private val notices = mutableStateOf<List<MessageConfigV2>>(emptyList())

    fun fetchMessageConfig() {
        scopeNetLife {
            showLoading()
            (Get<BaseResult<MessageConfig?>>("GetMessageConfig").await().data
                ?: throw ApiException("暂无数据")).also {
                setConfig(it)
                // A field counts as enabled only when it equals exactly 1, so any other value
                // reads as off and is later written back as 0.
                setPendingEnabled(it.daiban == 1)
                setIntelligenceEnabled(it.zhihui == 1)
                setEndedEnabled(it.jieshu == 1)
                setMessageEnabled(it.xiaoxi == 1)
                setMeetingEnabled(it.huiyi == 1)
                setInspectionEnabled(it.xunjian == 1)
                setWorkDiaryEnabled(it.gongzuorizhi == 1)
            }
        }.catchError().finally {
            // Runs after success, after a failed request, and after the ApiException thrown for
            // null data, so the loading indicator is always cleared.
            hideLoading()
        }
    }

    fun fetchNoticeConfig() {
        scopeNetLife {
            val items = Post<BaseResult<List<MessageConfigV2>?>>("GetNoticeConfig").await().data
            // Only null data gives Empty; an empty list is not null, so it still gives Content
            // with no items.
            if (items != null) {
                setNotices(items)
                uiEvents().tryEmit(UiEvent.Content)
            } else {
                uiEvents().tryEmit(UiEvent.Empty("暂无数据"))
            }
        }.onError {
            uiEvents().tryEmit(UiEvent.Error(it.message))
        }
    }

    fun saveNoticeConfig(config: MessageConfigV2, open: Boolean) {
        scopeNetLife {
            showLoading()
            Post<BaseResult<Nothing>>("SavNoticeConfig") {
                // The request identifies the item only by configName and sends the switch as 1 or
                // 0.
                json("open" to (if (open) 1 else 0), "configName" to config.configName)
            }.await().also {
                // Only the emitted copy carries the new open value; the list held in notices is
                // not changed here.
                eventChannel.tryEmit(
                    MessageConfigEvent.Updated(
                        config.copy(
                            open = if (open) 1 else 0
                        )
                    )
                )
            }
        }.onError {
            // Emits the opposite of the requested value: a failed attempt to turn a switch on
            // emits open = 0.
            toast(it.message)
            // Revert the switch to its previous state
            eventChannel.tryEmit(
                MessageConfigEvent.Updated(
                    config.copy(
                        open = if (open) 0 else 1
                    )
                )
            )
        }.finally {
            hideLoading()
        }
    }

    fun putMessageConfig() {
        scopeNetLife {
            MessageConfig(
                daiban = if (getPendingEnabled()) 1 else 0,
                zhihui = if (getIntelligenceEnabled()) 1 else 0,
                jieshu = if (getEndedEnabled()) 1 else 0,
                xiaoxi = if (getMessageEnabled()) 1 else 0,
                huiyi = if (getMeetingEnabled()) 1 else 0,
                xunjian = if (getInspectionEnabled()) 1 else 0,
                gongzuorizhi = if (getWorkDiaryEnabled()) 1 else 0,
            ).also {
                // Only upload when the settings differ from the loaded ones
                if (it != getConfig()) {
                    Post<BaseResult<MessageConfig?>>("PutMessageConfig") {
                        json(defaultJson.encodeToString(it))
                    }.await()
                    // The toast appears only after an upload completes.
                    toast("设置完成")
                }
            }

            // Saved is emitted even when nothing was uploaded, but not when the post throws,
            // because onError runs instead.
            eventChannel.tryEmit(MessageConfigEvent.Saved)
        }.onError {
            toast(it.message)
        }
    }

    /**
     * Used both by fetchMessageConfig when loading and by the UI when toggling; putMessageConfig
     * reads the result.
     */
    fun setPendingEnabled(value: Boolean) {
        pendingEnabled.value = value
    }

    fun setWorkDiaryEnabled(value: Boolean) {
        workDiaryEnabled.value = value
    }

    fun setMeetingEnabled(value: Boolean) {
        meetingEnabled.value = value
    }

    fun setEndedEnabled(value: Boolean) {
        endedEnabled.value = value
    }

    fun setMessageEnabled(value: Boolean) {
        messageEnabled.value = value
    }

    fun setInspectionEnabled(value: Boolean) {
        inspectionEnabled.value = value
    }

    fun setIntelligenceEnabled(value: Boolean) {
        intelligenceEnabled.value = value
    }

    fun setConfig(config: MessageConfig?) {
        this.config.value = config
    }

    /**
     * Replaces the whole list, so readers of notices see the new items at once.
     */
    fun setNotices(items: List<MessageConfigV2>) {
        notices.value = items
    }

    fun getPendingEnabled(): Boolean = pendingEnabled.value

    fun getWorkDiaryEnabled(): Boolean = workDiaryEnabled.value

    fun getMeetingEnabled(): Boolean = meetingEnabled.value

    fun getEndedEnabled(): Boolean = endedEnabled.value

    fun getMessageEnabled(): Boolean = messageEnabled.value

    fun getInspectionEnabled(): Boolean = inspectionEnabled.value

    fun getIntelligenceEnabled(): Boolean = intelligenceEnabled.value

    fun getConfig(): MessageConfig? = config.value

    fun getNotices(): List<MessageConfigV2> = notices.value
}
