/*
 * Checks that the badge count reaches the launcher in a different way for each device maker,
 * chosen from the build's manufacturer. The three ways are through JPush, through a posted
 * notification's number, or through a broadcast that names the launcher activity.
 */
package com.nornelor.android.utils

import android.app.NotificationManager
import cn.jpush.android.api.JPushInterface
import com.nornelor.android.act.SplashAct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class BadgeManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The manufacturer is set just before each call, so the maker must be read at call time.
     */
    private fun setOn(maker: String, count: Int) {
        ShadowBuild.setManufacturer(maker)
        BadgeManager.setBadgeNumber(app, count)
    }

    @Test
    fun eachMakersLauncherGetsTheCountItsWay() {
        setOn("HUAWEI", 2)
        assertEquals(2, JPushInterface.getBadgeNumber())
        setOn("Xiaomi", 5)
        // For this maker, the count rides on notification id 100 in the badgeNumber channel.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(100)
        assertEquals(5, notification.number)
        assertEquals("badgeNumber", notification.channelId)
        setOn("samsung", 4)
        shadowOf(app).broadcastIntents.last().run {
            assertEquals("android.intent.action.BADGE_COUNT_UPDATE", action)
            assertEquals(4, getIntExtra("badge_count", 0))
            assertEquals(SplashAct::class.java.name, getStringExtra("badge_count_class_name"))
        }
    }
}
