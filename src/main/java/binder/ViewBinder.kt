package binder

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 页面的 ViewBinding：按 Activity 父类泛型参数中的绑定类 inflate，设为内容视图；只创建一次
 */
class ViewBinder {
    private lateinit var activity: Activity
    private var binding: ViewBinding? = null

    fun bind(activity: Activity) {
        this.activity = activity
    }

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> create(): VB = (binding ?: run {
        var type = activity.javaClass.genericSuperclass
        while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
        val cls = type.actualTypeArguments.first { it is Class<*> && ViewBinding::class.java.isAssignableFrom(it) } as Class<*>
        (cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as ViewBinding)
            .also { binding = it; activity.setContentView(it.root) }
    }) as VB
}
