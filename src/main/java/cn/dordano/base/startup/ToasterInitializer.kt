package cn.dordano.base.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.hjq.toast.style.BlackToastStyle
import toast.AppColor2
import v9.m_2

class ToasterInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // The Application cast depends on androidx.startup passing the application context.
        m_2.b(context as Application, BlackToastStyle())
        m_2.e(80, 0, 100)
        m_2.g(AppColor2())
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
