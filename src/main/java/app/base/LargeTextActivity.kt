/*
 * Activity base that applies the large-text setting on attach and on every configuration change.
 * It replaces the inherited initialize so that only onClick runs; initData and initClick are never
 * called from here.
 */
package app.base

import android.content.Context
import android.content.res.Configuration
import cn.dordano.base.ext.applyLargeText
import activity.ActivityHost

abstract class LargeTextActivity : ActivityHost() {

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Applied on attach and again on every configuration change, so both paths get the same
        // text setting.
        applyLargeText()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyLargeText()
    }

    override fun initialize()
    {
        onClick()
    }

    /**
     * 点击事件监听：控件事件的监听放到此方法中
     */
    override fun onClick() {}
}
