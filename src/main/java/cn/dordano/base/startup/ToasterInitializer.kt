/*
 * Sets up Toaster with the Application and a black style, places toasts with gravity 80, an x
 * offset of 0 and a y offset of 100, and sends every toast through ToastLogInterceptor.
 */
package cn.dordano.base.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.hjq.toast.style.BlackToastStyle
import toast.ToastLogInterceptor
import com.hjq.toast.Toaster

/**
 * The Application cast throws if the context passed in is not the Application.
 */
class ToasterInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        Toaster.init(context as Application, BlackToastStyle())
        Toaster.setGravity(80, 0, 100)
        Toaster.setInterceptor(ToastLogInterceptor())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
