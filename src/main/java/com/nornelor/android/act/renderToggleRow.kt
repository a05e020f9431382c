package com.nornelor.android.act

import D0.l_2
import D0.z0_2

/** Recomposes the toggle row with the caller's changed flags. */
fun NotifySettingV2Act.renderToggleRow(
    text: String,
    checked: Boolean,
    onChecked: (Boolean) -> Unit,
    i: Int,
    l: l_2,
    i1: Int
) = (drawToggleRow(text, checked, onChecked, l, z0_2.a(i or 1)))
