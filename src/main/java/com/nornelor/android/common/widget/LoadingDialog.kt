/*
 * Shows a themed dialog whose only content is an inflated loading layout with a text label. The
 * label comes from title, which defaults to a loading string resource, and show() is moved onto
 * the main thread.
 */
package com.nornelor.android.common.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import base.R as BaseR
import com.nornelor.android.common.R
import cn.dordano.base.databinding.PopLoadingBinding
import androidutil.MainThreadRunner

class LoadingDialog(context: Context, var title: String = context.getString(BaseR.string.loading), themeResId: Int = R.style.loading_dialog) : Dialog(context, themeResId){

    private lateinit var vb: PopLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb = PopLoadingBinding.inflate(layoutInflater)

        setContentView(vb.root)

        // title is read only here, when the dialog first builds its view, so assigning it
        // afterwards does not change the text already shown.
        vb.mLoadingTextView.text = title

    }


    /**
     * Routes super.show() through MainThreadRunner.runOnMain so callers off the UI thread can still
     * show the dialog.
     */
    override fun show() {
        MainThreadRunner.runOnMain {
            super.show()
        }
    }
}
