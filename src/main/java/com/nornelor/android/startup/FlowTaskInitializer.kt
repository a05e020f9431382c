/*
 * Adds the three SDK start-up functions to TheRouter's task graph, each depending on the same
 * privacy task, so none of them runs before consent.
 */
package com.nornelor.android.startup

import android.content.Context
import androidx.startup.Initializer
import com.therouter.TheRouter
import com.therouter.flow.Task

/**
 * TheRouter's flow tasks, added to its task graph at start-up before TheRouter starts it
 * (TheRouter's annotation processor is not run): the SDK start of ThirdSdkFlowTask.kt waits for
 * the privacy consent, the task "agree_privacy_cache" that PrivacyCache.markAgreed runs.
 */
class FlowTaskInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Each task captures the context given here and runs its function with that context.
        listOf("crashReportInit" to ::crashReportInit, "jpushInit" to ::jpushInit, "soundPlayerInit" to ::soundPlayerInit)
            .forEach { (name, task) -> TheRouter.digraph.addTask(Task(false, name, "agree_privacy_cache") { task(context) }) }
    }

    /**
     * No androidx.startup dependencies: only TheRouter's graph decides when these tasks run.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
