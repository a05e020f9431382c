// Stand-in for Drake Net's coroutine scopes (Net is not served): a scope that runs its block on
// the main thread, hands errors to its catch (else NetConfig.errorHandler), always runs its
// finally, ends with its lifecycle, and cancels its requests in flight when cancelled.
package com.drake.net.scope

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import com.drake.net.cancelGroup
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

open class AndroidScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : CoroutineScope {
    private var catch: (AndroidScope.(Throwable) -> Unit)? = null
    private var finally: (AndroidScope.(Throwable?) -> Unit)? = null

    /** Also the group of the requests started in this scope. */
    val exceptionHandler = CoroutineExceptionHandler { _, e -> handleError(e) }

    override val coroutineContext: CoroutineContext = dispatcher + exceptionHandler + SupervisorJob()

    init {
        lifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == lifeEvent) cancel()
        })
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit): AndroidScope {
        launch(context = coroutineContext) {
            var error: Throwable? = null
            try {
                start()
                block()
            } catch (e: Throwable) {
                error = e
                if (e !is CancellationException) handleError(e)
            } finally {
                finish(error)
            }
        }
        return this
    }

    protected open suspend fun start() {}

    protected open fun finish(e: Throwable?) {
        finally?.invoke(this, e)
    }

    open fun handleError(e: Throwable) {
        catch?.invoke(this, e) ?: NetConfig.errorHandler.onError(e)
    }

    /** Receives the block's error instead of NetConfig.errorHandler. */
    fun catch(block: AndroidScope.(Throwable) -> Unit): AndroidScope {
        catch = block
        return this
    }

    /** Runs when the block ends: with null on success, else with the error or cancellation. */
    fun finally(block: AndroidScope.(Throwable?) -> Unit): AndroidScope {
        finally = block
        return this
    }

    open fun cancel(cause: CancellationException? = null) {
        cancelGroup(exceptionHandler)
        coroutineContext.cancel(cause)
    }
}

/** A scope for requests: [preview] runs first (for example to show cached data). */
open class NetCoroutineScope(
    lifecycleOwner: LifecycleOwner? = null,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : AndroidScope(lifecycleOwner, lifeEvent, dispatcher) {
    private var preview: (suspend CoroutineScope.() -> Unit)? = null

    override fun launch(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        super.launch(block)
        return this
    }

    override suspend fun start() {
        preview?.invoke(this)
    }

    fun preview(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        preview = block
        return this
    }
}

/** A request scope that shows a dialog while it runs; cancelling the dialog cancels the scope. */
class DialogCoroutineScope(
    val activity: FragmentActivity,
    var dialog: Dialog? = null,
    val cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : NetCoroutineScope(activity, Lifecycle.Event.ON_DESTROY, dispatcher) {

    override suspend fun start() {
        val d = dialog ?: NetConfig.dialogFactory.onCreate(activity).also { dialog = it }
        d.setCancelable(cancelable)
        d.setOnCancelListener { cancel() }
        if (!activity.isFinishing) d.show()
        super.start()
    }

    override fun finish(e: Throwable?) {
        dialog?.takeIf { it.isShowing }?.dismiss()
        super.finish(e)
    }
}
