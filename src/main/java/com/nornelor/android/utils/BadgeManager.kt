/*
 * Sets the app's launcher icon badge count, choosing a mechanism from the device's manufacturer
 * and brand strings. setBadgeNumber is the entry point: depending on the match it hands the count
 * to JPush, sends a launcher broadcast, calls a launcher content provider, or posts a notification
 * that carries the count. The broadcast helpers name the app's launcher activity through
 * getLauncherClassName. The helpers that send broadcasts or call the provider catch and print
 * their own exceptions, but the JPush calls and the notify calls in setMiuiBadge are not wrapped.
 */
package com.nornelor.android.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import cn.jpush.android.api.JPushInterface
import app.di.MenuRes
import androidutil.AppHolder
import java.util.Locale

/**
 * 角标管理类
 */

object BadgeManager {

    // 启用角标提示
    var badgeEnabled = true
    var notifyEnabled = true

    /**
     * Target of ContentResolver.call in setMeizuBadge, invoked with the "change_badge" method.
     */
    private val meizuBadgeUri: Uri =
        Uri.parse("content://com.meizu.flyme.launcher.app_extras/badge_extras")

    /**
     * Returns the raw property string, or null when it cannot be read; setMiuiBadge parses it and
     * falls back to 10.
     */
    private fun getMiuiVersionCode(): String? {
        var result: String? = null
        try {
            result = getSystemProperty("ro.miui.ui.version.code")
        } catch (e: Exception) {
            return null
        }
        return result
    }

    /**
     * Calls the hidden android.os.SystemProperties.get(String) through reflection. Any failure,
     * such as a missing class or method or an invocation error, is swallowed and yields null.
     */
    private fun getSystemProperty(key: String): String? {
        var result: String? = null
        try {
            val systemProperties = Class.forName("android.os.SystemProperties")
            val get = systemProperties.getMethod("get", String::class.java)
            result = get.invoke(null, key) as String?
        } catch (e: Exception) {
        }
        return result
    }


    /**
     * Locale.ROOT keeps lowercasing independent of the user's locale. Branches use substring
     * matches on manufacturer or brand and are checked top to bottom, so the first match wins;
     * e.g. "HUAWEI" becomes "huawei" and takes the JPush branch. Devices that match nothing also
     * go to JPush.
     */
    fun setBadgeNumber(context: Context, badgeNumber: Int) {
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        val brand = Build.BRAND.lowercase(Locale.ROOT)
        when {
            manufacturer.contains("honor") || brand.contains("honor") -> {
                // 荣耀
                JPushInterface.setBadgeNumber(context, badgeNumber)
            }
            manufacturer.contains("huawei") || brand.contains("huawei")  -> {
                // 华为
                JPushInterface.setBadgeNumber(context, badgeNumber)
            }
            manufacturer.contains("vivo")  || brand.contains("vivo")-> {
                // vivo
                JPushInterface.setBadgeNumber(context, badgeNumber)
            }
            manufacturer.contains("xiaomi")  || brand.contains("xiaomi")-> {
                // 小米
                setMiuiBadge(context, badgeNumber)
            }
            manufacturer.contains("oppo")  || brand.contains("oppo")-> {
                // OPPO
                setOppoBadge(context, badgeNumber)
            }
            manufacturer.contains("samsung")  || brand.contains("samsung")-> {
                // 三星
                 setSamsungBadge(context,badgeNumber)
            }
            manufacturer.contains("sony")|| brand.contains("sony") -> {
                // 索尼
                setSonyBadge(context, badgeNumber)
            }
            manufacturer.contains("meizu")|| brand.contains("meizu") -> {
                // 魅族
                setMeizuBadge(context, badgeNumber)
            }
            else -> {
                // 其他设备
                JPushInterface.setBadgeNumber(context, badgeNumber)
            }
        }
    }

    /**
     * Sends the package name, a fixed activity class name and the count in a Bundle to the
     * launcher provider; errors such as a missing provider are printed, not thrown.
     */
    fun setMeizuBadge(context: Context, badgeNumber: Int) {
        try {
            val value = Bundle()
            val packageName = AppHolder.application.packageName
            value.putString("package", packageName)
            value.putString("class", "com.nornelor.android.act.MainAct")
            value.putInt("badge_number", badgeNumber)
            context.contentResolver.call(meizuBadgeUri, "change_badge", null, value)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Broadcasts the count together with this app's package name; send errors are printed.
     */
    private fun setOppoBadge(context: Context, badgeNumber: Int) {

        try {
            val intent = Intent("com.oppo.launcher.action.UPDATE_SHORTCUT_BADGER")
            intent.putExtra("packageName", context.packageName)
            intent.putExtra("badgeCount", badgeNumber)

            context.sendBroadcast(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }


    /**
     * The class name comes from getLauncherClassName and may be null when no launcher activity of
     * this package is found.
     */
    fun setSamsungBadge(context: Context, count: Int) {
        try {
            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            intent.putExtra("badge_count", count)
            intent.putExtra("badge_count_package_name", context.packageName)
            intent.putExtra("badge_count_class_name", getLauncherClassName(context))
            context.sendBroadcast(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * SHOW_MESSAGE is count > 0: count 0 sends false with MESSAGE "0", and count 3 sends true with
     * "3".
     */
    fun setSonyBadge(context: Context, count: Int) {
        try {
            val intent = Intent()
            intent.action = "com.sonyericsson.home.action.UPDATE_BADGE"
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", getLauncherClassName(context))
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", count > 0)
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", count.toString())
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", context.packageName)
            context.sendBroadcast(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Queries every MAIN/LAUNCHER activity on the device and returns the first whose package is
     * this app's, or null if there is none.
     */
    fun getLauncherClassName(context: Context): String? {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        val resolveInfos = context.packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in resolveInfos) {
            if (resolveInfo.activityInfo.packageName == context.packageName) {
                return resolveInfo.activityInfo.name
            }
        }
        return null
    }


    /**
     * Posts a notification whose setNumber carries the count. It uses the "badgeNumber" channel,
     * which PushChannelUtils.initChannel must have created first.
     */
    private fun setMiuiBadge(context: Context, badgeNumber:Int) {
        // 获取通知管理器
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(context, "badgeNumber")
            .setSmallIcon(MenuRes.notifyIcon)
            .setContentTitle("未读消息")
            .setContentText("您有${badgeNumber}条新消息")
            .setPriority(0).setNumber(badgeNumber)

        val notification: Notification = notificationBuilder.build()
        // 获取miui版本号
        val versionCode = getMiuiVersionCode()?.toIntOrNull() ?: 10
        // Below 12, reflection also sets the count on the notification's extraNotification object,
        // and the notification is still posted if that fails. E.g. "11" runs the reflection and
        // notifies with ID 100; "13" skips it and uses ID 101.
        if (versionCode < 12) {
            try {
                val field = notification.javaClass.getDeclaredField("extraNotification")
                val extraNotification = field[notification]
                val method = extraNotification.javaClass.getDeclaredMethod(
                    "setMessageCount",
                    Int::class.javaPrimitiveType
                )
                method.invoke(extraNotification, badgeNumber)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            //旧版本申请
            notificationManager.notify(100, notification)
        } else {
            //新版本角标申请
            notificationManager.notify(101, notification)
        }
    }
}
