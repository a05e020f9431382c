/*
 * Keeps a navigation back stack in an ArrayDeque and publishes a copy of it through a StateFlow
 * after each pop, so collectors see the entries that remain. Next to it sit string-keyed maps for
 * saved states, view model stores, lifecycles, child and visible entries. It also holds a
 * lifecycle observer that records the latest target state. Within this class only popBackStack
 * changes the deque. Any other change to backStack must also reassign _backStackState, or
 * backStackFlow will keep showing the old list.
 */
package app.navigation.stack

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavController
import androidx.navigation.a_2
import androidx.navigation.d_2
import app.checks.Preconditions
import app.navigation.entry.NavBackStackEntry
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BackStackManager(val navController: NavController, var updateOnBackPressedCallbackEnabledCallback: () -> Unit) {
    val backStack = ArrayDeque<NavBackStackEntry>()
    val _backStackState = MutableStateFlow(emptyList<NavBackStackEntry>())
    val backStackFlow: StateFlow<List<NavBackStackEntry>> = _backStackState.asStateFlow()
    val _transitionsState = MutableStateFlow(emptyList<NavBackStackEntry>())
    val transitionsFlow: StateFlow<List<NavBackStackEntry>> = _transitionsState.asStateFlow()
    val savedStates: MutableMap<String, Bundle?> = mutableMapOf()
    val viewModelStores: MutableMap<String, ViewModelStore> = mutableMapOf()
    val childEntries: MutableMap<String, NavBackStackEntry?> = mutableMapOf()
    val entryLifecycles: MutableMap<String, Lifecycle> = mutableMapOf()
    val pendingEntries: ArrayList<NavBackStackEntry?> = ArrayList()
    var currentLifecycleState = Lifecycle.State.INITIALIZED
    /**
     * The observer assigns on every lifecycle event, but only once it is added to a Lifecycle;
     * until then the state stays INITIALIZED.
     */
    val lifecycleObserver: LifecycleObserver = LifecycleEventObserver { _, event -> this.currentLifecycleState = event.targetState }
    val navigatorState = d_2()
    val restoredStates: MutableMap<String, Bundle?> = mutableMapOf()
    val visibleEntries: MutableMap<String, NavBackStackEntry?> = mutableMapOf()
    val transitionEntries = ArrayList<NavBackStackEntry>()
    /**
     * Replays the latest value to new collectors, and because the oldest value is dropped on
     * overflow, emitting never suspends.
     */
    val eventChannel = MutableSharedFlow<Any?>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)


    // The last entry, after the check; null on an empty stack.
    val currentEntry: NavBackStackEntry?
        get() {
            Preconditions.check(backStack.lastOrNull())
            return backStack.lastOrNull()
        }

    val currentDestination: a_2?
        get() {
            currentEntry
            return null
        }

    // Pops the top entry and publishes the stack left; false when the stack is empty.
    fun popBackStack(): Boolean {
        if (!backStack.isEmpty()) {
            backStack.removeLast()
            // toList copies the deque, so the published list is not altered by later pops.
            // StateFlow also skips emitting when the new list equals the current one.
            _backStackState.value = backStack.toList()
            return true
        }
        return false
    }

    companion object
}
