/*
 * Startup helpers that each take a Context: crashReportInit starts Bugly with debug off, jpushInit
 * sets up JPush and its notification channels, and soundPlayerInit sets the default sound volume.
 */
package com.nornelor.android.startup

import android.content.Context
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.tencent.bugly.crashreport.CrashReport
import com.nornelor.android.scan.utils.SoundHelper
import com.nornelor.android.utils.PushChannelUtils

fun crashReportInit(context: Context) {
    //调试时,将第三个参数改为true
    CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false)
}

fun jpushInit(context: Context) {

    // Collection consent is granted before init runs, so the SDK starts with it already set.
    JCollectionAuth.setAuth(context, true)

    //极光推送初始
    JPushInterface.setDebugMode(false)
    JPushInterface.init(context)

    // 初始化通道
    PushChannelUtils.initChannel(context)
}

fun soundPlayerInit(context: Context) {
    //初始音频系数
    SoundHelper.initDefaultVolume(context)
}
