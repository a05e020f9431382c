/*
 * Lazily inflates an activity's binding. bind must be called first; create then calls the binding
 * class's static inflate(LayoutInflater), sets the root as the content view and caches the
 * binding. bindingClass walks up the superclass chain to find the binding type.
 */
package binder

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 为 Activity 创建 ViewBinding：类型取自 Activity 父类的泛型参数，首次创建时设为页面内容，之后返回同一个
 */
class ViewBinder {
    private var activity: Activity? = null
    private var binding: ViewBinding? = null

    fun bind(activity: Activity) {
        this.activity = activity
    }

    @Suppress("UNCHECKED_CAST")
    fun <VB> create(): VB {
        // Later calls return the cached binding and never call setContentView again.
        binding?.let { return it as VB }
        val activity = checkNotNull(activity) { "ViewBinder is not bound" }
        val created = bindingClass(activity.javaClass)
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater) as ViewBinding
        binding = created
        activity.setContentView(created.root)
        return created as VB
    }
}

/** The ViewBinding type argument of [type]'s nearest generic superclass that has one. */
fun bindingClass(type: Class<*>): Class<*> {
    var current: Class<*>? = type
    // Checks each class's own generic superclass, moving up one level per pass. For example, for
    // class A : Base<ABinding>, A's generic superclass is Base<ABinding>, so ABinding is found on
    // the first pass.
    while (current != null) {
        (current.genericSuperclass as? ParameterizedType)?.actualTypeArguments
            ?.filterIsInstance<Class<*>>()
            ?.firstOrNull { ViewBinding::class.java.isAssignableFrom(it) }
            ?.let { return it }
        current = current.superclass
    }
    // Reached once the walk passes Object and no level had a ViewBinding type argument.
    error("No ViewBinding type argument on ${type.name}")
}
