/*
 * Creates the app's notification channel group, a main push channel and a quieter badge channel,
 * then tells JPush which channel ID to use. It is called at startup from jpushInit, and
 * BadgeManager posts to the badge channel it creates.
 */
package com.nornelor.android.utils

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import cn.jpush.android.api.JPushInterface
import java.util.Locale

/**
 * @Desc: 初始第三方推送渠道
 */
object PushChannelUtils {

    //分组ID,分组名称,渠道名称
    private const val GROUP = "zhong360"
    private const val GROUP_NAME = "示例应用"
    private const val CHANNEL_NAME = GROUP_NAME

    /**
     * Matches the exact lowercase manufacturer, unlike BadgeManager's substring checks. It is
     * pure, so both calls in initChannel return the same ID and JPush is pointed at the channel
     * just created.
     */
    fun getChannelId(): String {
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        if (manufacturer == "xiaomi") {
            // 小米
            return  "104214"
        } else if (manufacturer == "oppo") {
            // OPPO
            return  "121360"
        } else {
            return "zhong360"
        }
    }

    fun initChannel(context: Context) {

        //通道分组节点
        val notificationManager = context.getSystemService(
            NotificationManager::class.java
        )
        //渠道分组
        notificationManager.createNotificationChannelGroup(
             NotificationChannelGroup(GROUP, GROUP_NAME)
        )
        val channelId: String = getChannelId()
        //渠道节点
        val channel = NotificationChannel(
            channelId,
            CHANNEL_NAME,  //IMPORTANCE_HIGH 重要程度
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.group = GROUP
        channel.setShowBadge(true)
        channel.enableLights(true)
        channel.enableVibration(true)
        // Recreating an existing channel ID keeps the user's settings for it, so this can run at
        // every start.
        notificationManager.createNotificationChannel(channel)

        JPushInterface.setChannel(context, getChannelId())

        //角标渠道，不启用呼吸灯和震动
        val badgeChannel = NotificationChannel("badgeNumber", "待办角标", NotificationManager.IMPORTANCE_DEFAULT)
        badgeChannel.group = GROUP
        badgeChannel.setShowBadge(true)
        badgeChannel.enableLights(false)
        badgeChannel.enableVibration(false)
        notificationManager.createNotificationChannel(badgeChannel)
    }
}
