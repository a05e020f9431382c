/*
 * Shows a login form for a company code, phone number and six-digit code, with a send-code
 * countdown, an agreement checkbox and a login button, all reading from and writing to
 * LoginViewModel. The view model pushes two streams back to the screen: eventFlow, whose
 * successful result sets the push alias, then logs out or opens the main screen and closes this
 * activity; and messageFlow, which shows or hides the loading dialog. Each input shows the view
 * model's getter value and sends edits to the matching setter, so the view model holds all form
 * state. The login action itself takes no arguments.
 */
package com.nornelor.android.presentation.screen

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import app.base.LargeTextActivity
import cn.jpush.android.api.JPushInterface
import com.therouter.TheRouter
import com.nornelor.android.common.R
import dagger.hilt.android.AndroidEntryPoint
import event.UiMessage
import kotlin.random.Random
import app.core.util.LoadingDialogManager
import account.AuthManager
import theme.AppTheme
import theme.BackgroundColor
import theme.DividerColor
import theme.PrimaryColor
import theme.TextGray
import theme.TextPrimary
import app.login.LoginResult
import app.login.LoginViewModel
import routing.WebViewNavigator
import widget.InputField

/**
 * 登录页面 - 使用 Jetpack Compose 实现
 */
@AndroidEntryPoint
class LoginAct : Hilt_LoginAct() {

    /**
     * Hosts the whole screen as Compose content inside AppTheme; no views or layout files are
     * used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                LoginScreen()
            }
        }
    }

    /**
     * hiltViewModel() supplies the view model by default, so both effects below and every field
     * share that one instance and its state.
     */
    @Composable
    fun LoginScreen(viewModel: LoginViewModel = hiltViewModel()) {
        // 登录成功后绑定推送别名并跳转
        LaunchedEffect(Unit) {
            // The LaunchedEffect keyed on Unit starts once when the screen enters composition and
            // keeps collecting until it leaves, so each login result is handled once rather than
            // on every recomposition. Results other than Success are ignored here.
            viewModel.eventFlow.collect { result ->
                if (result is LoginResult.Success) {
                    // The sequence number is random on every login. The alias is the user id with
                    // hyphens removed, e.g. "ab-12" becomes "ab12".
                    JPushInterface.setAlias(
                        this@LoginAct,
                        Random.nextInt(),
                        result.user.userid.replace("-", "")
                    )
                    // A blank redirectUrl logs the session out (back to login). Otherwise the main
                    // screen opens in a new, cleared task and receives the URL under the
                    // "bundle_name" / "web_url" keys, which the receiving screen must read with
                    // the same names.
                    if (result.user.redirectUrl.isBlank()) {
                        // Both branches fall through to finish(), so a success with a blank URL
                        // also closes this screen after logout.
                        AuthManager.logout()
                    } else {
                        // The new-task and clear-task flags together remove this login screen and
                        // anything beneath it, so Back from the main screen cannot return here.
                        TheRouter.build("/app/act/Main4SLSJAct")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .withBundle("bundle_name", bundleOf("web_url" to result.user.redirectUrl))
                            .navigation()
                    }
                    // Finishing after navigation removes this activity even if the routed screen
                    // opens in the same task.
                    finish()
                }
            }
        }

        // 加载框的显示与隐藏
        LaunchedEffect(Unit) {
            // Collected in its own coroutine, separate from eventFlow, so loading messages are
            // shown and hidden while the event collector waits. Both calls pass this activity as
            // the dialog's host.
            viewModel.messageFlow.collect { message ->
                when (message) {
                    is UiMessage.ShowLoading -> LoadingDialogManager.showLoading(this@LoginAct)
                    is UiMessage.HideLoading -> LoadingDialogManager.dismissLoading(this@LoginAct)
                }
            }
        }

        // The Scaffold insets are applied before the 30dp side padding, so the form never sits
        // under system bars and still keeps its side margins.
        Scaffold { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(BackgroundColor)
                    .padding(paddingValues)
                    .padding(horizontal = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 150dp top padding fixes the logo's position from the top rather than
                // centring the form vertically.
                Image(
                    painter = painterResource(R.drawable.login_logo),
                    contentDescription = "登录页头部Logo",
                    modifier = Modifier
                        .padding(top = 150.dp)
                        .width(200.dp)
                        .height(60.dp)
                )

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 30.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This four-character label sets the width that the other labels match with a
                    // trailing full-width space, so all three input fields line up.
                    Text(
                        text = "企业代码",
                        modifier = Modifier.padding(vertical = 10.dp),
                        color = TextPrimary,
                        fontSize = 14.sp
                    )
                    // The field shows whatever getCompanyCode() returns. A keystroke appears only
                    // after setCompanyCode stores it and the screen recomposes with the new value.
                    InputField(
                        value = viewModel.getCompanyCode(),
                        onValueChange = { viewModel.setCompanyCode(it) },
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 10.dp),
                        textStyle = TextStyle(color = TextPrimary, fontSize = 13.sp),
                        placeholder = LoginActComposables.enterpriseCodePlaceholder
                    )
                }
                HorizontalDivider(thickness = 0.2.dp, color = DividerColor)

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The trailing ideographic space pads the three-character label to four
                    // character widths, matching the company-code label above.
                    Text(
                        text = "手机号　",
                        modifier = Modifier.padding(vertical = 10.dp),
                        color = TextPrimary,
                        fontSize = 14.sp
                    )
                    // The Phone keyboard type only changes the on-screen keyboard. Any character
                    // can still reach setMobile, for example by paste.
                    InputField(
                        value = viewModel.getMobile(),
                        onValueChange = { viewModel.setMobile(it) },
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 10.dp),
                        textStyle = TextStyle(color = TextPrimary, fontSize = 13.sp),
                        placeholder = LoginActComposables.phonePlaceholder,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
                    )
                }
                HorizontalDivider(thickness = 0.2.dp, color = DividerColor)

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "验证码　",
                        modifier = Modifier.padding(vertical = 10.dp),
                        color = TextPrimary,
                        fontSize = 14.sp
                    )
                    // The field takes its value from getCode() like the others, but its setter
                    // call is guarded.
                    InputField(
                        value = viewModel.getCode(),
                        onValueChange = {
                            // 验证码最多 6 位
                            if (it.length <= 6) {
                                // An edit longer than six characters is dropped whole, not
                                // truncated. Pasting "1234567" leaves the previous value in place.
                                viewModel.setCode(it)
                            }
                        },
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 10.dp),
                        textStyle = TextStyle(color = TextPrimary, fontSize = 13.sp),
                        placeholder = LoginActComposables.codePlaceholder,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )

                    // The countdown value picks the label, colour and clickability. For example,
                    // 42 gives "42s后重新发送" in TextGray and is not clickable; 0 gives "重新获取验证码" and
                    // 60 gives "获取验证码", both in PrimaryColor and clickable.
                    val countdown = viewModel.getCountDown()
                    val text = when (countdown) {
                        in 1..59 -> "${countdown}s后重新发送"
                        0 -> "重新获取验证码"
                        else -> "获取验证码"
                    }
                    val color = when (countdown) {
                        in 1..59 -> TextGray
                        else -> PrimaryColor
                    }
                    // 倒计时进行中不可点击
                    val enabled = countdown == 0 || countdown == 60
                    // The click has no ripple (indication = null). The remembered interaction
                    // source keeps one instance across recompositions.
                    Text(
                        text = text,
                        modifier = Modifier
                            .padding(vertical = 10.dp)
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                enabled = enabled,
                                onClick = { viewModel.sendCode() }
                            ),
                        color = color,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
                HorizontalDivider(thickness = 0.2.dp, color = DividerColor)

                // The button is always enabled. login() takes no arguments, so it works only from
                // the values the setters above stored, including the agreement flag.
                Button(
                    onClick = { viewModel.login() },
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = PrimaryColor,
                        contentColor = Color.White
                    ),
                    content = LoginActComposables.loginButtonLabel
                )

                Row(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .fillMaxWidth()
                ) {
                    // The checkbox shows isAgreed() and passes each toggle to setAgreed; nothing
                    // on this screen reads it directly.
                    Checkbox(
                        checked = viewModel.isAgreed(),
                        onCheckedChange = { viewModel.setAgreed(it) },
                        modifier = Modifier.size(24.dp)
                    )
                    // Only the two styled spans are tappable. Each tap opens the matching document
                    // in the web view with its Chinese title, while the surrounding brackets and
                    // text are plain.
                    Text(
                        text = buildAnnotatedString {
                            append("我已阅读并同意《")
                            // The link tag names "privacy" and "user_agreement" only tell the two
                            // annotations apart; each handler opens its own page directly.
                            withLink(LinkAnnotation.Clickable("privacy") {
                                WebViewNavigator.openWebView(this@LoginAct, "隐私政策", "https://app.example/privacy.html", null)
                            }) {
                                withStyle(SpanStyle(color = PrimaryColor)) {
                                    append("隐私政策")
                                }
                            }
                            append("》和《")
                            withLink(LinkAnnotation.Clickable("user_agreement") {
                                WebViewNavigator.openWebView(this@LoginAct, "用户协议", "https://app.example/license.html", null)
                            }) {
                                withStyle(SpanStyle(color = PrimaryColor)) {
                                    append("用户协议")
                                }
                            }
                            append("》")
                        },
                        modifier = Modifier.padding(start = 3.dp),
                        color = TextPrimary,
                        fontSize = 13.sp
                    )
                }

                // weight(1f) gives this Box all the height left in the Column, which pushes the
                // hint below to the bottom of the screen at any screen size.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                ) {
                    // BottomCenter plus 50dp bottom padding keeps the contact-admin hint 50dp
                    // above the Column's bottom edge.
                    Text(
                        text = "请联系企业管理员为您分配账号",
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .padding(bottom = 50.dp),
                        color = TextGray,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    /**
     * The companion object declares no members here.
     */
    companion object
}
