/*
 * Checks that, for each of two makers, initChannel creates a high-importance notification channel
 * under that maker's own id. It also hands the same id to JPush as its channel.
 */
package com.nornelor.android.utils

import android.app.NotificationManager
import cn.jpush.android.api.JPushInterface
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class PushChannelUtilsTest {
    @Test
    fun xiaomiAndOppoGetTheirOwnChannelIdForTheHighChannelAndJPush() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(NotificationManager::class.java)
        mapOf("Xiaomi" to "104214", "OPPO" to "121360").forEach { (maker, id) ->
            ShadowBuild.setManufacturer(maker)
            PushChannelUtils.initChannel(context)
            assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(id).importance)
            assertEquals(id, JPushInterface.getChannel())
        }
    }
}
