package com.nornelor.android.utils

import android.app.NotificationManager
import org.robolectric.RuntimeEnvironment
import cn.jpush.android.api.JPushInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushChannelUtilsTest {
    @Test
    fun initChannelCreatesGroupAndBothChannelsAndTellsJPush() {
        val context = RuntimeEnvironment.getApplication()
        PushChannelUtils.initChannel(context)
        val manager = context.getSystemService(NotificationManager::class.java)
        assertEquals("zhong360", manager.getNotificationChannelGroup("zhong360").id)
        val high = manager.getNotificationChannel(PushChannelUtils.getChannelId())
        assertEquals(NotificationManager.IMPORTANCE_HIGH, high.importance)
        assertEquals("zhong360", high.group)
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, manager.getNotificationChannel("badgeNumber").importance)
        assertEquals(PushChannelUtils.getChannelId(), JPushInterface.getChannel())
    }
}
