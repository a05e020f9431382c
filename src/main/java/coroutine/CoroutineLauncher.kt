/*
 * Starts a Net coroutine bound to an activity's lifecycle.
 */
package coroutine

import androidx.fragment.app.FragmentActivity
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeNetLife
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 在页面生命周期内执行请求：页面销毁时取消。代码块在 IO 线程执行，其中可直接发起阻塞的网络调用
 */
object CoroutineLauncher {
    /**
     * Runs on Dispatchers.IO rather than the main thread.
     */
    fun launch(activity: FragmentActivity, block: suspend CoroutineScope.() -> Unit): AndroidScope =
        activity.scopeNetLife(dispatcher = Dispatchers.IO, block = block)
}
