package notification

import kotlinx.serialization.Serializable

/** 推送通知的附加字段：点击后打开的页面地址 */
@Serializable
data class NotificationExtras(val url: String? = null)
