/*
 * Loading dialog with a message line. The binding is created lazily by BindingFactory on the first
 * getBinding, which also sets the content view. onCreate writes message into the text view and
 * hides it when blank, so changing message after onCreate does not update the view. show() goes
 * through MainThreadRunner.runOnMain.
 */
package cn.dordano.base.popup

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.annotation.StyleRes
import cn.dordano.base.databinding.PopLoadingBinding
import res.Strings
import res.Styles
import androidutil.setVisibleOrGone
import androidutil.MainThreadRunner

class LoadingDialog @JvmOverloads constructor(
    context: Context,
    title: String = context.getString(Strings.loading),
    @StyleRes themeResId: Int = Styles.loading_dialog
) : Dialog(context, themeResId) {

    var message: String = title

    /**
     * NONE does no locking, so the first access must not race across threads.
     */
    private val bindingLazy by lazy(LazyThreadSafetyMode.NONE, BindingFactory(this))

    /**
     * The factory returns ViewBinding, hence the cast.
     */
    private fun getBinding() = bindingLazy as PopLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBinding().mLoadingTextView.text = message
        getBinding().mLoadingTextView.setVisibleOrGone(message.isNotBlank())
    }

    override fun show() {
        MainThreadRunner.runOnMain {
            super.show()
        }
    }
}
