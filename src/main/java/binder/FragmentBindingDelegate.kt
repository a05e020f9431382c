/*
 * Creates a fragment's binding by reflection. It calls the static inflate(inflater, container,
 * attachToParent) on the binding type that bindingClass finds for the fragment's class, and keeps
 * the result for getBinding.
 */
package binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment's view binding: the ViewBinding type argument of the fragment's class, inflated each
 * time the fragment creates its view.
 */
class FragmentBindingDelegate<VB : ViewBinding> {
    private var binding: VB? = null

    /**
     * Throws until inflate has run at least once.
     */
    fun getBinding(): VB = binding ?: throw IllegalStateException("The fragment's view is not created yet")

    @Suppress("UNCHECKED_CAST")
    fun inflate(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?): View {
        val inflate = bindingClass(fragment.javaClass)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        // attachToParent is false so that the fragment manager adds the view itself. The binding
        // is stored before its root is returned.
        return (inflate.invoke(null, inflater, container, false) as VB).also { binding = it }.root
    }
}
