package activity

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity

/**
 * The one base of the app's activities. After creation it runs the screen's [initialize] and
 * [showPrivacyPolicy] hooks; the back key and the title bars' back buttons go to [backPressed].
 */
abstract class ActivityHost : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) { backPressed() }
        initialize()
        showPrivacyPolicy()
    }

    /** 初始化：先 initData，再 initClick */
    open fun initialize() {
        initData()
        initClick()
    }

    open fun initData() {}

    open fun initClick() {}

    /** 点击事件监听 */
    open fun onClick() {}

    /** The start screen shows the privacy policy here. */
    open fun showPrivacyPolicy() {}

    /** 返回：默认关闭页面 */
    open fun backPressed() {
        finish()
    }
}

typealias BaseActivity = ActivityHost
