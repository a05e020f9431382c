/*
 * Returns the store's value for key if it is an instance of modelClass. Otherwise it creates one
 * through create and stores it under key. Both steps run under this provider's own lock.
 */
package viewmodel

import androidx.lifecycle.s0_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.v0_2
import kotlin.reflect.KClass
import viewmodelsupport.ClassKeys
import viewmodelsupport.ViewModelLock

internal class ViewModelProviderImpl(
    private val store: v0_2,
    private val factory: u0_2.c,
    private val defaultExtras: CreationExtras
) {
    private val lock = ViewModelLock()

    fun <T : s0_2> getViewModel(modelClass: KClass<T>, key: String = ClassKeys.getKey(modelClass)): T {

        return synchronized(lock) {
            var viewModel = store.b(key)
            // isInstance is false for null or for a value of another type, so either case leads to
            // a new instance that replaces the entry under key.
            if (modelClass.isInstance(viewModel)) {
                (factory as? u0_2.e_2)?.d(viewModel!!)
                @Suppress("UNCHECKED_CAST")
                return viewModel as T
            } else {
                // The extras are copied, so setting the key here leaves defaultExtras unchanged
                // for later calls.
                val extras = MutableCreationExtras(defaultExtras)
                extras[u0_2.c_3] = key
                viewModel = create(factory, modelClass, extras)
                store.d(key, viewModel)

            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
    }
}
