package com.nornelor.android.common.compose

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ComposeLifecycleObserver : DefaultLifecycleObserver {

    private var resumeAction: (() -> Unit)? = null

    fun setResumeAction(resume: () -> Unit) {
        // A later call replaces the earlier action; only one is kept.
        resumeAction = resume
    }

    // The same, under the names the two settings screens call it by.
    fun setCallback(resume: () -> Unit) = setResumeAction(resume)

    fun onResume(resume: () -> Unit) = setResumeAction(resume)

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Nothing runs on resume until an action has been set.
        resumeAction?.invoke()
    }
}
