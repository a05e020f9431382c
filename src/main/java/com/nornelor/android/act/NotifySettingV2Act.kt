/*
 * Hosts the notification settings page in Compose. onCreate puts a Scaffold on screen whose top
 * bar and body are built by helper classes bound to this activity, and drawToggleRow draws each
 * config row for them. The activity also reapplies large-text scaling on attach and on each
 * configuration change.
 */
package com.nornelor.android.act

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import base.BaseActivity

import cn.dordano.base.ext.applyLargeText

import ui.AppColors

class NotifySettingV2Act : BaseActivity() {

    /**
     * The same applyLargeText() call runs after attach and on every configuration change.
     * Dropping either call leaves that path without it.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        applyLargeText()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyLargeText()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page is built from two parts: TopBarContent and NotifySettingContent, both bound to
        // this activity.
        setContent {
            // Scaffold hands its inner padding to drawScreen as it, which ConfigListContent
            // applies to the list.
            Scaffold(
                topBar = { TopBarContent(this).drawTitle() },
                content = { NotifySettingContent(this).drawScreen(it) },
            )
        }
    }

    /** One settings row: the description text and a switch bound to [checked]. */
    @Composable
    internal fun drawToggleRow(text: String, checked: Boolean, onChecked: (Boolean) -> Unit) {
        // SpaceBetween puts the text at the start and the switch at the end of the full-width row.
        Row(
            modifier = Modifier.fillMaxWidth().background(Color.White),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text gets 12 dp padding on all sides, while the switch is padded only at its
            // end.
            Text(text, Modifier.padding(12.dp), color = AppColors.textColor(), fontSize = 14.sp)
            // checked comes only from the caller, so the switch does not flip by itself. For a row
            // with open = 0, a tap calls onChecked(true), and the switch shows on only after
            // SaveNoticeConfig writes open = 1 into the row state.
            Switch(
                checked = checked,
                onCheckedChange = onChecked,
                modifier = Modifier.padding(end = 12.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = AppColors.accentColor(),
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = AppColors.accentColor(),
                    uncheckedTrackColor = AppColors.inactiveColor(),
                    uncheckedBorderColor = Color.Transparent,
                ),
            )
        }
    }
}
