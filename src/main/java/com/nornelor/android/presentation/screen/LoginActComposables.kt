/*
 * Supplies the login screen's Compose slot content: placeholder text for the verification-code,
 * phone and enterprise-code inputs, and the label for the login button. Each public property is a
 * lambda that only calls a private composable, so a caller can pass the property straight into a
 * slot parameter while the text and style live here. All three placeholders share HintColor at
 * 13.sp.
 */
package com.nornelor.android.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import theme.HintColor

/**
 * 登录页面（LoginAct）的 Compose 内容：各输入框的占位提示与登录按钮的内容。
 */
object LoginActComposables {

    /** 验证码输入框占位提示 */
    val codePlaceholder: @Composable () -> Unit = {
        verificationHintContent()
    }

    /**
     * Slot for the phone-number field; same style as the other placeholders.
     */
    val phonePlaceholder: @Composable () -> Unit = {
        phoneHintContent()
    }

    /**
     * Slot for the enterprise-code field.
     */
    val enterpriseCodePlaceholder: @Composable () -> Unit = {
        enterpriseHintContent()
    }

    /** “登录”按钮（ElevatedButton）内容插槽 */
    val loginButtonLabel: @Composable RowScope.() -> Unit = {
        loginButtonContent()
    }

    @Composable
    private fun verificationHintContent() {
        // 验证码输入框占位符
        Text(
            text = "请输入验证码",
            color = HintColor,
            fontSize = 13.sp
        )
    }

    @Composable
    private fun phoneHintContent() {
        // 手机号输入框占位符
        Text(
            text = "请输入手机号",
            color = HintColor,
            fontSize = 13.sp
        )
    }

    @Composable
    private fun enterpriseHintContent() {
        // Same color and size as the other two placeholders, so all three hints look identical
        // apart from the text.
        Text(
            text = "请输入企业代码",
            color = HintColor,
            fontSize = 13.sp
        )
    }

    /**
     * Called from loginButtonLabel's RowScope receiver; the Text itself does not use the scope.
     */
    @Composable
    private fun loginButtonContent() {
        // No color is given, so the text takes LocalContentColor from whatever encloses it, such
        // as a button's content color.
        Text(
            text = "登录",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
