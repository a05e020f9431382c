/*
 * Defers a subclass's lazyLoad until the fragment first resumes while not hidden, once per view
 * lifetime. Destroying the view resets isLoaded, so a recreated view loads again.
 */
package cn.dordano.base.base

import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding

abstract class LazyFragment<VB : ViewBinding>(@LayoutRes layoutResId: Int) : BaseFragment<VB>(layoutResId) {
 
    private var isLoaded = false
   
    abstract fun lazyLoad()
 
    override fun onDestroyView() {
        super.onDestroyView()
        isLoaded = false
    }
    
    override fun onResume() {
        super.onResume()
        // A fragment that is hidden when it resumes waits for a later onResume.
        if (!isLoaded && !isHidden) {
            lazyLoad()
            isLoaded = true
        }
    }

    override fun initViews() {
        initData()
    }

    protected open fun initData() {}

    companion object {
        const val PRELOAD_COUNT = 8
    }
}
