/*
 * Shows a confirmation screen for a QR-code login on a PC and sends that login to the server when
 * the user confirms. The scanned value is read into qrCodeValue from the intent's bundle extra, in
 * both initialize and onCreate. Tapping the confirm button calls submitScanLogin, which posts the
 * value and closes the activity on success. On failure it shows a popup with the error message,
 * and accepting the popup also closes the activity. The cancel text and the top bar's back action
 * both call backPressed.
 */
package com.nornelor.android.scan.act

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.setContent
import android.os.Bundle
import base.BaseActivity
import cn.dordano.base.popup.showConfirm
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.nornelor.android.R
import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.common.net.onError as onRequestError
import app.compose.TopBar
import exception.ApiException
import androidutil.getBundleExtra as bundleExtra
import androidutil.getString as string
import theme.AppTheme
import theme.BackgroundColor
import theme.IconTintColor
import theme.PrimaryColor
import theme.TextColor

class ScanSuccessAct : BaseActivity() {

    //二维码解析值
    private var qrCodeValue: String = ""

    override fun initialize() {
        // Reads the string stored under qrcode_key inside the bundle extra named bundle_name.
        qrCodeValue = intent.bundleExtra("bundle_name").string("qrcode_key")
    }

    /**
     * 扫码登录失败后的处理：弹窗提示错误信息，点击确认后关闭页面
     */
    private fun onSubmitError(it: ApiException) {
        // Because showCancel is false, the popup offers only a confirm action, and confirming
        // finishes the activity instead of returning to the confirm screen.
        showConfirm(this, content = it.message, showCancel = false, confirm = { finish() })
    }

    /**
     * 扫码登录工序：POST {"jsonStr": qrCodeValue}，成功后关闭页面
     */
    fun submitScanLogin(){
        // Runs the request in a coroutine scope tied to a loading dialog.
        scopeDialog {
            // The response is parsed as BaseResult<String?>, but its value is never read. The call
            // only needs to finish without throwing.
            Post<BaseResult<String?>>("ScanEntrance") {
                json("jsonStr" to qrCodeValue)
            }.await()
            // Reached only when await returns normally. A thrown error skips this line and goes to
            // the error handler below.
            finish()
        }.onRequestError {
            onSubmitError(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same read as in initialize, done here before setContent so the value is set before any
        // UI can submit it.
        qrCodeValue = intent.bundleExtra("bundle_name").string("qrcode_key")
        setContent {
            onCreateContent()
        }
    }

    @Composable
    private fun onCreateContent(){
        AppTheme {
            ScanSuccessScreen()
        }
    }

    /**
     * 扫码登录确认页：标题栏（带返回）+ 提示信息 + 确认/取消操作
     */
    @Composable
    fun ScanSuccessScreen() {
        // The top bar gets statusBarsPadding so its content sits below the system status bar.
        Scaffold(
            topBar = {
                TopBar(Modifier.statusBarsPadding(), "登录确认", onBackClick = ::backPressed)
            }
        ) { scanSuccessContent(it) }
    }

    @Composable
    private fun scanSuccessContent(paddingValues: PaddingValues){
        // The background is applied before the Scaffold padding, so the background color also
        // fills the padded area while the children are inset.
        Column(
            modifier = Modifier.fillMaxWidth().background(BackgroundColor).padding(paddingValues),
            horizontalAlignment = Alignment.CenterHorizontally
        ){
            // Decorative icon with no content description, tinted with IconTintColor.
            Image(
                painter = painterResource(R.drawable.ic_scan_success),
                contentDescription = null,
                modifier = Modifier.padding(top = 150.dp).size(150.dp),
                colorFilter = ColorFilter.tint(IconTintColor)
            )
            Text(
                text = "正在尝试登录PC端，请确认是否操作",
                modifier = Modifier.padding(top = 20.dp),
                color = TextColor,
                fontSize = 16.sp
            )
            // Each tap starts a new submitScanLogin request.
            Button(
                onClick = {
                    submitScanLogin()
                },
                modifier = Modifier.padding(top = 80.dp).height(40.dp),
                shape = RoundedCornerShape(3.dp),
                colors = ButtonDefaults.buttonColors(containerColor = PrimaryColor, contentColor = Color.White)
            ) {
                Text(
                    text = "登录确认",
                )
            }
            // 取消：无点击水波纹的文字按钮
            Text(
                text = "取消",
                modifier = Modifier.padding(top = 10.dp).padding(10.dp).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        backPressed()
                    }
                ),
                color = TextColor,
                fontSize = 14.sp
            )
        }
    }
}
