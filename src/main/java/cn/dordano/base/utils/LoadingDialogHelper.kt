/*
 * Keeps one LoadingPop per host and counts nested show calls, so the popup stays up until the hide
 * calls balance them. Both calls are synchronized on this object and share maps keyed by the host.
 * A destroy observer clears a fragment's entries, and ActivityObserver clears the entries for an
 * activity key.
 */
package cn.dordano.base.utils

import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.dordano.base.base.BaseFragment
import cn.dordano.base.popup.LoadingPop
import log.Logger

@SuppressLint("StaticFieldLeak")
object LoadingDialogHelper {
    // Number of pending show calls per host
    private val countQueen = mutableMapOf<Any, Int>()
    private val popups = mutableMapOf<Any, LoadingPop>()
    // Fragments whose destroy is already observed, so repeated shows add no second observer
    private val observed = mutableSetOf<Any>()

    @Synchronized
    fun BaseFragment<*>.showLoading(msg: String = "") {
        if (observed.add(this)) lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Drops the fragment's entries on destroy so no map or set keeps the fragment after
                // its popup is gone.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    popups[this@showLoading]?.dismiss()
                    popups.remove(this@showLoading)
                    countQueen.remove(this@showLoading)
                    observed.remove(this@showLoading)
                }
            }
        })

        // Example: the first show sets the count to 1. A second show while the popup exists raises
        // it to 2 and returns without making a new popup. Two hides then bring it back to 0 and
        // dismiss the popup.
        if (popups[this] != null) {
            if ((countQueen[this] ?: 0) > 0) {
                countQueen[this] = countQueen[this]!! + 1
                return
            }
        }
        // With no activity there is nothing to host the popup, so the call logs and returns
        // without recording a count.
        if (activity == null) {
            Logger.log("宿主不存在")
            return
        }
        val pop = LoadingPop(
            activity!!, msg
        )
        popups[this] = pop
        pop.showPopupWindow()
        countQueen[this] = 1
    }

    @Synchronized
    fun BaseFragment<*>.hideLoading() {
        val popup = popups[this]
        // A hide with no popup does nothing, and the count never drops below 0, so extra hides are
        // harmless.
        if (popup != null) {
            if ((countQueen[this] ?: 0) > 0) {
                countQueen[this] = countQueen[this]!! - 1
            }
            if ((countQueen[this] ?: 0) < 1) {
                countQueen.remove(this)
                popups[this]?.dismiss()
                popups.remove(this)
                popup.dismiss()
            }
        }
    }

    class ActivityObserver : LifecycleEventObserver {
        /**
         * This must be assigned before the observer receives ON_DESTROY; reading it while unset
         * throws.
         */
        lateinit var activity: AppCompatActivity
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                popups[activity]?.dismiss()
                popups.remove(activity)
                countQueen.remove(activity)
            }
        }
    }
}
