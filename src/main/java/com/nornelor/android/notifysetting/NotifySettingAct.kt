/*
 * Shows seven notification-type switches, loads their current values from the server and saves
 * them back when the top bar's right-hand action is tapped. Each switch is a Compose state inside
 * setContent. The fetch copies the server's numeric flags into those states and keeps the fetched
 * object in config. On save the states are turned back into a MessageConfig. If it compares equal
 * to config, the screen just closes; otherwise it is posted first. NotifyItem draws one labelled
 * row and reports toggles through its callback.
 */
package com.nornelor.android.notifysetting

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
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
import base.BaseActivity
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.common.net.onError
import kotlinx.serialization.encodeToString
import ui.Colour
import ui.TopAppbarWidget
import androidutil.json as jsonFormat
import androidutil.toast
import app.entity.MessageConfig

class NotifySettingAct : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Every flag starts false, so each switch shows off until the fetch fills it in.
            var todo by remember { mutableStateOf(false) }
            var notice by remember { mutableStateOf(false) }
            var end by remember { mutableStateOf(false) }
            var myMessage by remember { mutableStateOf(false) }
            var myMeeting by remember { mutableStateOf(false) }
            var inspection by remember { mutableStateOf(false) }
            var workLog by remember { mutableStateOf(false) }
            // config holds the fetched server object. It stays null if the fetch fails or returns
            // no data, and then a save always posts, since a built body never equals null.
            var config by remember { mutableStateOf<MessageConfig?>(null) }

            // 数据加载
            scopeNetLife {
                // When result.data is null, the switch states keep their current values and only
                // the no-data toast is shown.
                val result = Get<BaseResult<MessageConfig?>>("GetMessageConfig").await()
                result.data?.let {
                    config = it
                    // A flag counts as on only when it is exactly 1; 0 or any other number, e.g.
                    // 2, turns the switch off.
                    todo = it.daiban == 1
                    notice = it.zhihui == 1
                    end = it.jieshu == 1
                    myMessage = it.xiaoxi == 1
                    myMeeting = it.huiyi == 1
                    inspection = it.xunjian == 1
                    workLog = it.gongzuorizhi == 1
                } ?: toast("暂无数据")
            }.onError { toast(it.message) }

            Scaffold(
                topBar = {
                    TopAppbarWidget(
                        title = "消息类型",
                        rightText = "保存",
                        onLeft = ::backPressed,
                        onRight = {
                            scopeNetLife {
                                // 构建请求体
                                val body = MessageConfig(
                                    daiban = if (todo) 1 else 0,
                                    zhihui = if (notice) 1 else 0,
                                    jieshu = if (end) 1 else 0,
                                    xiaoxi = if (myMessage) 1 else 0,
                                    huiyi = if (myMeeting) 1 else 0,
                                    xunjian = if (inspection) 1 else 0,
                                    gongzuorizhi = if (workLog) 1 else 0,
                                )
                                // 检查配置是否未变更
                                if (body == config) {
                                    // Nothing changed, e.g. a switch was toggled on and back off,
                                    // so the screen closes without a request.
                                    finish()
                                } else {
                                    // 发送网络请求
                                    Post<BaseResult<MessageConfig?>>("PutMessageConfig") {
                                        // The body is serialized with the shared Json instance
                                        // imported as jsonFormat and sent as the JSON request
                                        // body.
                                        json(jsonFormat.encodeToString(body))
                                    }.await()
                                    // The response content is not read. await only waits for
                                    // success or throws, and a throw skips to onError.
                                    toast("设置完成")
                                    // finish is reached only after await returns, so a failed post
                                    // leaves the screen open with an error toast.
                                    finish()
                                }
                            }.onError { toast(it.message) }
                        }
                    )
                }
            ) { padding ->
                Column(
                    modifier = Modifier
                        .padding(padding)
                        .background(Color.LightGray)
                ) {
                    // Each row gets its flag's current value and a setter. Writing the state
                    // recomposes the row, and the save lambda reads the latest values when tapped.
                    NotifyItem("待办流程", todo, { todo = it })
                    Divider()
                    NotifyItem("知会流程", notice, { notice = it })
                    Divider()
                    NotifyItem("流程结束", end, { end = it })
                    Divider()
                    NotifyItem("我的消息", myMessage, { myMessage = it })
                    Divider()
                    NotifyItem("我的会议", myMeeting, { myMeeting = it })
                    Divider()
                    NotifyItem("现场巡检", inspection, { inspection = it })
                    Divider()
                    NotifyItem("工作日志", workLog, { workLog = it })
                    Divider()
                }
            }
        }
    }

    /**
     * Stateless row with the label on the left and the switch pushed to the right by SpaceBetween.
     * The switch position comes only from checked, so it moves only after the caller's onChange
     * updates the state feeding it.
     */
    @Composable
    private fun NotifyItem(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                modifier = Modifier.padding(12.dp),
                color = Colour.title,
                fontSize = 14.sp
            )
            // Thumb and track share one colour per state, so on is shown in the theme colour and
            // off in gray.
            Switch(
                checked = checked,
                onCheckedChange = { onChange(it) },
                modifier = Modifier.padding(end = 12.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Colour.theme,
                    checkedTrackColor = Colour.theme,
                    uncheckedThumbColor = Colour.gray,
                    uncheckedTrackColor = Colour.gray,
                )
            )
        }
    }
}
