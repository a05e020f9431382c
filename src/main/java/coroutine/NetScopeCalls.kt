/*
 * Casts raw continuation-style blocks to suspend lambdas and passes them to Net's scopeNetLife and
 * scopeDialog. A null argument picks the default: for scopeNetLife, ON_DESTROY and the main
 * dispatcher; for scopeDialog, a cancelable dialog on the main dispatcher.
 */
package coroutine

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

// Net's scope functions in the shape the state-machine coroutine bodies of .act call them: defaults
// chosen by a mask (a null argument standing for a default one).

@Suppress("UNCHECKED_CAST")
fun scopeNetLifeWithDefaults(
    owner: LifecycleOwner, lifeEvent: Lifecycle.Event?, dispatcher: CoroutineDispatcher?,
    block: Function2<CoroutineScope, Continuation<Any?>, Any?>, mask: Int, marker: Any?,
): NetCoroutineScope = owner.scopeNetLife(
    lifeEvent ?: Lifecycle.Event.ON_DESTROY, dispatcher ?: Dispatchers.Main, block as suspend CoroutineScope.() -> Unit,
)

/**
 * Unlike the other arguments, dialog is passed on exactly as given, null included.
 */
@Suppress("UNCHECKED_CAST")
fun scopeDialogWithDefaults(
    activity: FragmentActivity, dialog: Dialog?, cancelable: Boolean?, dispatcher: CoroutineDispatcher?,
    block: Function2<CoroutineScope, Continuation<Any?>, Any?>, mask: Int, marker: Any?,
): NetCoroutineScope = activity.scopeDialog(
    dialog, cancelable ?: true, dispatcher ?: Dispatchers.Main, block as suspend CoroutineScope.() -> Unit,
)
