/*
 * Each view model has three holder objects. Two expose its fully qualified class name as a field,
 * and the third has a provide() that always returns true.
 */
package app.login

// The view models' keys in the component graph (app.di.AppComponentFactory): the class name, as
// Hilt's class-name map keys them, and the key module's provide() marking each as a Hilt view model.

object LoginViewModelKey { @JvmField val key: String = LoginViewModel::class.java.name }
object LoginViewModelBindingKey { @JvmField val key: String = LoginViewModel::class.java.name }
object LoginViewModelKeyModule { @JvmStatic fun provide() = true }

object NoticeViewModelKey { @JvmField val key: String = NoticeViewModel::class.java.name }
object NoticeViewModelBindingKey { @JvmField val key: String = NoticeViewModel::class.java.name }
object NoticeViewModelKeyModule { @JvmStatic fun provide() = true }

object PersonInfoViewModelKey { @JvmField val key: String = PersonInfoViewModel::class.java.name }
object PersonInfoViewModelBindingKey { @JvmField val key: String = PersonInfoViewModel::class.java.name }
object PersonInfoViewModelKeyModule { @JvmStatic fun provide() = true }
