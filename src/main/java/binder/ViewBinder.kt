package binder

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 为 Activity 创建 ViewBinding：取 Activity 类声明的 ViewBinding 类型参数，调用其 inflate 并设为
 * 内容视图。每个 Activity 只创建一次，之后返回同一个。
 */
class ViewBinder {
    private var activity: Activity? = null
    private var binding: ViewBinding? = null

    fun bind(activity: Activity) {
        this.activity = activity
    }

    @Suppress("UNCHECKED_CAST")
    fun <VB> create(): VB {
        binding?.let { return it as VB }
        val activity = checkNotNull(activity) { "ViewBinder is not bound to an activity" }
        val created = bindingClass(activity.javaClass)
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ViewBinding
        binding = created
        activity.setContentView(created.root)
        return created as VB
    }

    private fun bindingClass(type: Class<*>): Class<*> {
        var current: Class<*>? = type
        while (current != null) {
            (current.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) return it
            }
            current = current.superclass
        }
        error("${type.name} declares no ViewBinding type")
    }
}
