package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Stand-in for Toaster (`com.github.getActivity:Toaster`, not served): the calls the app makes.
 * It shows a platform Toast on the main thread, at the gravity set, unless the interceptor takes
 * the text.
 */
object Toaster {
    private var application: Application? = null
    private var interceptor: IToastInterceptor? = null
    private var position: IntArray? = null

    /**
     * The style is ignored, so toasts keep the platform look, whereas Toaster draws them in the
     * style given.
     */
    @JvmStatic
    fun init(application: Application, style: IToastStyle) {
        this.application = application
    }

    @JvmStatic
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        position = intArrayOf(gravity, xOffset, yOffset)
    }

    @JvmStatic
    fun setInterceptor(interceptor: IToastInterceptor) {
        this.interceptor = interceptor
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        val app = application ?: return
        if (text.isNullOrEmpty() || interceptor?.intercept(text) == true) return
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(app, text, Toast.LENGTH_SHORT).apply {
                position?.let { setGravity(it[0], it[1], it[2]) }
            }.show()
        }
    }
}

/** The look of the toasts. */
interface IToastStyle

/** Sees each text before it is shown; true keeps it from showing. */
fun interface IToastInterceptor {
    fun intercept(text: CharSequence): Boolean
}
