/*
 * Puts the Robolectric process back into the state of a fresh app start and gives tests ways to
 * wait for views across all windows and to find them. startServer must run before a screen is
 * built: it clears what earlier tests left in static holders (the activity stack, TheRouter's task
 * graph, androidx.startup, the picker's click clock, privacy consent), creates the manifest's
 * content providers again, and starts an ApiServer that NetConfig is pointed at. The other helpers
 * read WindowManagerGlobal's views, search them depth-first, and wait by running the main looper
 * until a condition holds.
 */
package com.nornelor.android

import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.startup.AppInitializer
import apiserver.ApiServer
import cn.dordano.base.ext.activityStack
import com.drake.net.NetConfig
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.therouter.TheRouter
import com.therouter.setContext
import java.io.File
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import privacy.PrivacyCache

/** Test helpers for screens run against the API server stand-in. */
object StartSupport {
    /**
     * Starts the process as the platform does, creating the manifest's content providers (the
     * start-up initializers, TheRouter), then the server stand-in, and points the API host at it.
     */
    fun startServer(): ApiServer {
        val app = RuntimeEnvironment.getApplication()
        // TheRouter and androidx.startup keep the first process's state; each test is a new process.
        // Nor do earlier tests' screens live on: their coroutines (the event listeners) stop.
        activityStack.onEach { (it as? ComponentActivity)?.lifecycleScope?.cancel() }.clear()
        setContext(app)
        // Clearing the singleton makes androidx.startup run its initializers again when its
        // provider is created below.
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        // The picture picker ignores a request within 600 ms of the last one, by a clock that starts anew.
        ReflectionHelpers.setStaticField(DoubleUtils::class.java, "lastClickTime", -1_000_000L)
        // TheRouter's flow tasks (the SDK start) are added and wait for the privacy consent again.
        PrivacyCache.agreed = false
        // Read before the reset: TheRouter's graph is initialised again after the providers run
        // only if it had started in an earlier test.
        val routerStarted = TheRouter.digraph.inited
        listOf("tasks", "virtualTasks", "todoList", "pendingTaskRunnableList").forEach {
            // Each field holds either a map or a collection; both kinds are emptied so no task
            // from the previous start remains.
            ReflectionHelpers.getField<Any>(TheRouter.digraph, it).let { c -> (c as? MutableMap<*, *>)?.clear() ?: (c as MutableCollection<*>).clear() }
        }
        ReflectionHelpers.setField(TheRouter.digraph, "inited", false)
        val flags = PackageManager.GET_PROVIDERS or PackageManager.GET_META_DATA
        // Every provider in the manifest is created, each with its own ProviderInfo.
        app.packageManager.getPackageInfo(app.packageName, flags).providers.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        if (routerStarted) TheRouter.digraph.beforeInit(app)
        // From here on, requests go to the newly started server's URL; the caller must close the
        // server.
        return ApiServer().start().also { NetConfig.host = it.apiUrl }
    }

    /** Runs the main looper until [done] holds (background work such as requests included). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // One more pass after the condition holds runs any work the last round queued.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The views of all windows shown (activities, popups), newest last. */
    fun windows(): List<View> = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews").toList()

    /** The view with [id] in the newest window that has one (popups' content included). */
    fun <T : View> shown(id: Int): T? = windows().asReversed().firstNotNullOfOrNull { find(it, id) }

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> find(view: View, id: Int): T? = if (view.id == id) view as T
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find<T>(g.getChildAt(it), id) } }

    /** Waits for a window with [id] and returns the view. */
    fun <T : View> await(id: Int): T {
        // The view must be shown and not just present, since a window may hold it while it is
        // hidden.
        idleUntil { shown<View>(id)?.isShown == true }
        return shown(id)!!
    }

    /** The texts of the visible text views under [view]. */
    fun texts(view: View): List<String> = when {
        // A hidden view hides its whole subtree, and blank texts are dropped.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The next activity started, waiting for it. */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is captured inside the
        // condition rather than read again after the wait.
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    /** Answers the picture picker that a screen opened with the picture [file]. */
    fun pickPicture(file: File) {
        assertEquals(PictureSelectorSupporterActivity::class.java.name, nextStarted().component!!.className)
        // The result goes straight to the listener the picker registered, as one chosen file whose
        // path and realPath are both the file's path.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { path = file.path; realPath = file.path }))
    }
}
