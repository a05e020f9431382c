/*
 * Starts a route through TheRouter; params, when given, fill a new Bundle stored under
 * "bundle_name".
 */
package router

import android.os.Bundle
import com.therouter.TheRouter

/** 路由：打开 path 对应的页面，参数放在 "bundle_name" 下 */
object Router {
    fun navigate(path: String, params: (Bundle.() -> Unit)? = null) {
        val navigator = TheRouter.build(path)
        params?.let { navigator.withBundle("bundle_name", Bundle().apply(it)) }
        navigator.navigation()
    }

    /**
     * goto always passes a lambda, so it always attaches a Bundle, even an empty one, unlike
     * navigate called without params.
     */
    fun goto(path: String, params: Bundle.() -> Unit = {}) = navigate(path, params)
}
