package binder

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * An activity's view binding: the ViewBinding type argument of the activity's class, inflated
 * once on first use and set as the activity's content.
 */
class ViewBinder {
    private lateinit var activity: Activity
    private var binding: ViewBinding? = null

    fun bind(activity: Activity) {
        this.activity = activity
    }

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> create(): VB = (binding ?: inflate().also { binding = it }) as VB

    private fun inflate(): ViewBinding {
        var type: Class<*> = activity.javaClass
        while (true) {
            val arg = (type.genericSuperclass as? ParameterizedType)?.actualTypeArguments
                ?.filterIsInstance<Class<*>>()?.firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
            if (arg != null) {
                val vb = arg.getMethod("inflate", LayoutInflater::class.java).invoke(null, activity.layoutInflater) as ViewBinding
                activity.setContentView(vb.root)
                return vb
            }
            type = type.superclass
        }
    }
}
