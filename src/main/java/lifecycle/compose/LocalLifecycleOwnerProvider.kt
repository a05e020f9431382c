/*
 * Supplies a LifecycleOwner CompositionLocal, reusing the instance Compose UI exposes when
 * reflection finds a getter for it that is not marked deprecated. Otherwise it builds a static
 * local whose default throws when read.
 */
package lifecycle.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

/**
 * A `CompositionLocal` which provides instance of [LifecycleOwner].
 * 通过反射读取 AndroidCompositionLocals_androidKt.getLocalLifecycleOwner 提供的实例；
 * 该方法缺失、已被标记为废弃或返回类型不符时，改用一个在未提供值时抛出异常的 CompositionLocal。
 */
object LocalLifecycleOwnerProvider {

    // 优先复用 Compose UI 暴露的实例
    val localLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner?> = run {
        val compositionLocal = findLocalLifecycleOwner()
        // With the fallback, reading the local where no value was provided calls
        // missingLifecycleOwner and throws.
        compositionLocal ?: staticCompositionLocalOf { missingLifecycleOwner() }
    }

    private fun findLocalLifecycleOwner(): ProvidableCompositionLocal<LifecycleOwner?>? {
        // Any failure is caught and becomes null, so the fallback is used: a null class loader, a
        // missing class or method, or an invocation error.
        return runCatching {
            val classLoader = LifecycleOwner::class.java.classLoader!!
            val providerClass = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            val method = providerClass.getMethod("getLocalLifecycleOwner")
            val hasDeprecated = method.annotations.any { it is Deprecated }
            // A getter with the Kotlin Deprecated annotation gives null, and so does a result of
            // another type through the safe cast.
            if (hasDeprecated) null else method.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner?>
        }.getOrNull()
    }

    fun missingLifecycleOwner(): LifecycleOwner =
        throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
}
