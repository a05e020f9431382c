/*
 * Lazy initializer for LoadingDialog's binding. It inflates PopLoadingBinding through reflection,
 * sets its root as the dialog's content view and returns the binding.
 */
package cn.dordano.base.popup

import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cn.dordano.base.databinding.PopLoadingBinding

class BindingFactory(private val dialog: Dialog) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        // The null receiver works because a generated binding's inflate is static.
        val call = PopLoadingBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, dialog.layoutInflater)
        return call.apply {
            dialog.setContentView((this as PopLoadingBinding).root)
        } as PopLoadingBinding
    }
}
