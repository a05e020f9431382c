/*
 * Shows a screen of seven switches, one for each message type, backed by the server's
 * MessageConfig. When the content is set, a GET loads the config, keeps it, and turns each *Open
 * field into a switch state, where 1 means on. Toggling a switch only changes local Compose state.
 * Pressing Save posts a copy of the kept config with the seven fields rewritten as 1 or 0. A
 * failure of either request is shown as a toast with the exception message.
 */
package com.nornelor.android.act

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import base.BaseAct

import cn.dordano.base.ext.applyLargeText

import com.nornelor.android.common.net.ResultHandler
import com.nornelor.android.entity.MessageConfig

import coroutine.CoroutineLauncher

import ui.MainColor
import ui.TextColor
import ui.TitleBar
import ui.TrackOffColor

import androidutil.ToastUtils

/**
 * An activity whose whole UI is the Compose content built in onCreate.
 */
class NotifySettingAct : BaseAct() {

        /**
         * A controlled switch row: the Switch shows isChecked and reports each toggle through
         * checked, so it only moves when the caller writes the new value back into the state it
         * passes in.
         */
        @Composable
        private fun renderSwitchRow(
            text: String,
            isChecked: Boolean,
            checked: (Boolean) -> Unit
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth().background(Color.White),
            ) {
                Text(
                    modifier = Modifier.padding(12.dp),
                    text = text,
                    fontSize = 14.sp,
                    color = TextColor
                )
                // Checked shows a white thumb on a MainColor track, and unchecked inverts this
                // with a MainColor thumb on TrackOffColor; both states drop the border.
                Switch(
                    modifier = Modifier.padding(end = 12.dp),
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = MainColor,
                        checkedBorderColor = Color.Transparent,
                        uncheckedThumbColor = MainColor,
                        uncheckedTrackColor = TrackOffColor,
                        uncheckedBorderColor = Color.Transparent
                    ),
                    checked = isChecked,
                    onCheckedChange = { checked(it) }
                )
            }

        }

        /**
         * applyLargeText runs both when the base context attaches and after every
         * configuration change, so each change gets the same adjustment again.
         */
        override fun attachBaseContext(newBase: Context?) {
            super.attachBaseContext(newBase)
            applyLargeText()
        }

        override fun onConfigurationChanged(newConfig: Configuration) {
            super.onConfigurationChanged(newConfig)
            applyLargeText()
        }

        /**
         * Everything below lives in Compose state created inside setContent, so the flags and the
         * fetched config belong to this content, not to fields of the activity.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent {
                // All seven flags start false, so every switch shows off until a successful fetch
                // sets it. remember keeps them across recompositions, but they are not saved with
                // instance state.
                var mDaiBan by remember { mutableStateOf(false) }
                var mZhiHui by remember { mutableStateOf(false) }
                var mJieShu by remember { mutableStateOf(false) }
                var mXiaoXi by remember { mutableStateOf(false) }
                var mHuiYi by remember { mutableStateOf(false) }
                var mXunJian by remember { mutableStateOf(false) }
                var mGongZuoRiZhi by remember { mutableStateOf(false) }

                // Holds the last fetched config. It is set from res.data even when res.ok() is
                // false. Save copies it, or a blank config when no fetch returned data.
                var netConfig by remember { mutableStateOf<MessageConfig?>(null) }
                // The fetch is launched from the setContent body itself, not from an effect, so it
                // starts whenever that body composes. The lambda given to ResultHandler.onError
                // toasts the message of the exception it receives.
                ResultHandler.onError(
                    CoroutineLauncher.launch(
                        activity = this,
                        block = {
                            val res =
                                MessageConfigGetCall("${ServerAddress.SERVER_DEFAULT}/system/message/config/get", null, null)
                            netConfig = res.data
                            if (res.ok()) {
                                // A field counts as on only when it equals 1; 0 or any other value
                                // leaves the switch off. The !! on the next line throws if ok() is
                                // true but data is null. From then on res.data is treated as
                                // non-null, so the remaining lines need no safe call.
                                mDaiBan = res.data?.stOpen == 1
                                mZhiHui = res.data!!.xwOpen == 1
                                mJieShu = res.data.bjOpen == 1
                                mXunJian = res.data.xjOpen == 1
                                mXiaoXi = res.data.xxOpen == 1
                                mHuiYi = res.data.hyOpen == 1
                                mGongZuoRiZhi = res.data.hmOpen == 1
                            }
                        }), { e -> ToastUtils.show(e.message) })

                // The title bar carries the back and save actions, and Save reads the switch
                // states at the moment it is pressed. For example, with only mDaiBan and mHuiYi
                // on, the body carries stOpen=1 and hyOpen=1 and the other five flag fields as 0,
                // while every other MessageConfig field is copied unchanged from netConfig.
                Scaffold(
                    topBar = {
                        TitleBar(
                            title = "消息类型",
                            save = "保存",
                            onBackClick = ::backPressed,
                            onSaveClick = {

                                ResultHandler.onError(
                                    CoroutineLauncher.launch(
                                        this,
                                        block = {
                                            val res = MessageConfigPostCall(
                                                "${ServerAddress.SERVER_DEFAULT}/system/message/config/",
                                                body =
                                                    (netConfig ?: MessageConfig()).copy(
                                                        stOpen = if (mDaiBan) 1 else 0,
                                                        xwOpen = if (mZhiHui) 1 else 0,
                                                        bjOpen = if (mJieShu) 1 else 0,
                                                        xjOpen = if (mXunJian) 1 else 0,
                                                        xxOpen = if (mXiaoXi) 1 else 0,
                                                        hyOpen = if (mHuiYi) 1 else 0,
                                                        hmOpen = if (mGongZuoRiZhi) 1 else 0
                                                    ),
                                                null
                                            )
                                        }), {
                                        // Save failures are reported the same way as fetch
                                        // failures, as a toast of the exception message.
                                        ToastUtils.show(
                                            it.message
                                        )
                                    })


                            })
                    }
                ) { paddingValues ->
                    Column(
                        modifier = Modifier.fillMaxSize()
                            .padding(paddingValues)
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                    ) {

                        // Each row is bound to one flag and keeps the same flag-to-field pairing
                        // that the fetch reads and Save writes; this row is stOpen.
                        renderSwitchRow(
                            "审批待办",
                            isChecked = mDaiBan,
                        ) {
                            mDaiBan = it
                        }
                        renderSwitchRow(
                            "审批回复",
                            isChecked = mZhiHui,
                        ) {
                            mZhiHui = it
                        }
                        renderSwitchRow(
                            "审批结束",
                            isChecked = mJieShu,
                        ) {
                            mJieShu = it
                        }
                        renderSwitchRow(
                            "消息",
                            isChecked = mXiaoXi,
                        ) {
                            mXiaoXi = it
                        }
                        renderSwitchRow(
                            "会议",
                            isChecked = mHuiYi,
                        ) {
                            mHuiYi = it
                        }
                        renderSwitchRow(
                            "巡检",
                            isChecked = mXunJian,
                        ) {
                            mXunJian = it
                        }
                        renderSwitchRow(
                            "工作日志",
                            isChecked = mGongZuoRiZhi,
                        ) {
                            // Last row: mGongZuoRiZhi maps to hmOpen, which Save writes back as 1
                            // or 0.
                            mGongZuoRiZhi = it
                        }

                    }
                }
            }
        }
    }
