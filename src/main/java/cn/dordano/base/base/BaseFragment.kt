/*
 * Base fragment that inflates its view through a binding delegate and then hands setup to
 * subclasses. onAttach stores the context in mContext, onCreateView passes inflation to the
 * delegate through createView, and onViewCreated calls initViews once the view exists. Config
 * updates received as a ConfigObserver are forwarded to AppConfigManager.
 */
package cn.dordano.base.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import binder.FragmentBindingDelegate
import update.AppConfigManager
import update.ConfigObserver
import com.nornelor.android.entity.AppConfig

abstract class BaseFragment<VB : ViewBinding> : Fragment, ConfigObserver {

    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    val configManager = AppConfigManager

    /**
     * Set in onAttach, so reading it before the fragment is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    abstract fun initViews()

    private val bindingDelegate = FragmentBindingDelegate<VB>()

    /**
     * Asks the delegate on every access, so it should only be read after onCreateView has run
     * createView.
     */
    val binding
        get(): VB = bindingDelegate.getBinding()

    protected fun Fragment.createView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = bindingDelegate.inflate(this, inflater, container)

    override fun onAttach(context: Context) {
        this.mContext = context
        super.onAttach(mContext)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view comes from the delegate, not from Fragment's own inflation of the layout id.
        return createView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the view and binding are in place before subclass setup.
        initViews()
    }

    override fun update(appConfig: AppConfig, isShowToast: Boolean) {
        configManager.update(appConfig, isShowToast)
    }

}
