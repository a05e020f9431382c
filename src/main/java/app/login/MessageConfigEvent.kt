/*
 * Results that a message-settings screen observes: either one changed config carried as payload,
 * or a completed save with no payload.
 */
package app.login

import com.nornelor.android.entity.MessageConfigV2

/** 消息类型设置的结果：某项已更新（或回退），或整体已保存 */
sealed class MessageConfigEvent {
    data class Updated(val config: MessageConfigV2) : MessageConfigEvent()
    data object Saved : MessageConfigEvent()
}
