package com.nornelor.android.common.net

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.core.util.MmkvStore
import cn.dordano.base.startup.MMKVInitializer

/** Sets Net up at start-up (NetSetup), sending the stored session token. */
class NetInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        NetSetup.init(context.applicationContext as Application) { MmkvStore.getString("key_token") }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(MMKVInitializer::class.java)
}
