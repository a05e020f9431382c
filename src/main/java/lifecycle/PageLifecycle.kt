/*
 * Ties a remembered lifecycle observer to the current LocalLifecycleOwner for as long as the
 * calling composable stays composed.
 */
package lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.nornelor.android.common.compose.ComposeLifecycleObserver

/** An observer of the page's lifecycle, registered while the caller is composed. */
@Composable
fun rememberPageLifecycle(): ComposeLifecycleObserver {
    val observer = remember { ComposeLifecycleObserver() }
    val owner = LocalLifecycleOwner.current
    // Keyed on the owner: if it changes, the observer leaves the old lifecycle and joins the new
    // one, and remember keeps the same instance across recompositions.
    DisposableEffect(owner) {
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
    return observer
}
