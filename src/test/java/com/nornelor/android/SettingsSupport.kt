/*
 * Drives the Compose settings and contact screens under Robolectric. idleUntil moves the looper's
 * clock on in 20 ms steps, lays out every Compose root and gives other threads time, until a
 * condition holds. Pages are read through the merged semantics tree under a window's first
 * RootForTest, which gives texts, switch states and click actions. The ApiServer extensions store
 * message flags and notice settings for the single user and return the same mutable objects, so a
 * test can later change what the server holds; zip stops at the shorter list, so messageFlags(1,
 * 0) stores only the first two flags.
 */
package com.nornelor.android

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import apiserver.ApiServer
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.util.ReflectionHelpers
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The settings screens' tests read and drive Compose pages through their semantics (texts, switches,
 * clicks). The clock moves on in steps, so frames and endless animations (spinners) run.
 */
object SettingsSupport {
    /** Runs the main looper and the clock until [done] holds (requests on other threads included). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        // This runs before any stepping, so a Compose dispatch lost between tests cannot stall the
        // page this call waits on.
        resumeComposeDispatch()
        // The timeout is measured in wall-clock time, not by the looper's clock, which step moves
        // on 20 ms per round.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            step()
        }
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Compose lays out a changed page when it draws, and nothing draws here.
        StartSupport.windows().mapNotNull(::root).forEach { it.measureAndLayoutForTest() }
        // Gives the server and other background threads a moment to answer before the next round.
        Thread.sleep(5)
    }

    /** Opens a contact detail as a web page's route request does: params {"peopleInfo": ...}. */
    fun <T : Activity> openContact(screen: Class<T>, params: String = PEOPLE_INFO): T = Robolectric.buildActivity(
        screen, Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bundle_name", bundleOf("params" to params)),
    ).setup().get()

    /** Params without a peopleInfo, or not JSON: the screen says so and closes. */
    fun closesWithoutPeopleInfo(screen: Class<out Activity>) {
        // One case is valid JSON without the key and the other is cut off; the toast is reset
        // first, so the toast read is the one this open raised.
        listOf("""{"name": "x"}""", """{"peopleInfo": """).forEach { params ->
            ShadowToast.reset()
            assertEquals(true, openContact(screen, params).isFinishing)
            assertEquals("解析联系人失败", ShadowToast.getTextOfLatestToast())
        }
    }

    const val PEOPLE_INFO = """{"peopleInfo": {"portraiturl": "", "username": "王五", "companyname": "演示公司",
        "phone": "13700137000", "shortphone": "6601", "deptname": "市场部", "myposition": "经理"}}"""

    /** The GetMessageConfig names of the seven flags, in the order of the seven-switch screens' rows. */
    private val flagNames = listOf("daiban", "zhihui", "jieshu", "xiaoxi", "huiyi", "xunjian", "gongzuorizhi")

    /** Stores the logged-in user's seven message flags (in row order) and returns them as the server holds them. */
    fun ApiServer.messageFlags(vararg values: Int): MutableMap<String, Any?> =
        flagNames.zip(values.toList()).toMap<String, Any?>().toMutableMap().also { state.messageConfigs[state.users.single().id] = it }

    /** Stores the user's notice settings, one per (configDesc, open) named "n<index>", and returns them. */
    fun ApiServer.notices(vararg rows: Pair<String, Int>): MutableList<MutableMap<String, Any?>> = rows
        .mapIndexed { i, (desc, open) -> mutableMapOf<String, Any?>("configDesc" to desc, "configName" to "n$i", "open" to open) }
        .toMutableList().also { state.noticeConfigs[state.users.single().id] = it }

    /**
     * Toggles the notice setting at [index] after the server lost it: the server's message shows and
     * the switches stay as they were.
     */
    fun failedToggleIsReverted(activity: Activity, notices: MutableList<MutableMap<String, Any?>>, index: Int) {
        // Read before the server loses the row, so the comparison is with the switches as first
        // shown.
        val before = switches(activity)
        // notices is the list the server holds, so removing the row here leaves the server without
        // that configName; the name is kept for the expected toast.
        val name = notices.removeAt(index)["configName"]
        toggle(activity, index)
        idleUntil { ShadowToast.getTextOfLatestToast() == "没有该消息类型：$name" }
        // Ten more 20 ms steps give the reverted state time to recompose before the switches are
        // read.
        repeat(10) { step() }
        assertEquals(before, switches(activity))
    }

    /**
     * Compose's UI dispatcher is one for the process: a dispatch of it that was posted as the
     * previous test ended, and that the looper's reset dropped, would leave it waiting for good.
     * Runs it and posts its frame again.
     */
    private fun resumeComposeDispatch() {
        // The process-wide Main dispatcher, cast so its pending-dispatch state can be reached by
        // reflection.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = ReflectionHelpers.getField<Any>(dispatcher, "dispatchCallback")
        (callback as Runnable).run()
        if (ReflectionHelpers.getField(dispatcher, "scheduledFrameDispatch")) {
            dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        }
    }

    /**
     * A depth-first search for the first Compose root at or under view; it returns null for a
     * window with no Compose content.
     */
    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }

    /** The page's semantics nodes, merged as a user meets them (a clickable row with its texts). */
    fun nodes(activity: Activity): List<SemanticsNode> {
        // A pre-order walk, so nodes come in tree order, with each parent before its children.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // An activity with no Compose root gives an empty list rather than an error.
        return root(activity.window.decorView)?.let { all(it.semanticsOwner.rootSemanticsNode) }.orEmpty()
    }

    private fun SemanticsNode.texts() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { it.texts() }

    /** The switches' states, top to bottom. */
    fun switches(activity: Activity): List<Boolean> = nodes(activity)
        .filter { SemanticsProperties.ToggleableState in it.config }
        .map { it.config[SemanticsProperties.ToggleableState] == ToggleableState.On }

    /**
     * index counts only toggleable nodes, in the same tree order that switches uses; the OnClick
     * action is called directly rather than through a touch.
     */
    fun toggle(activity: Activity, index: Int) = nodes(activity)
        .filter { SemanticsProperties.ToggleableState in it.config }[index].config[SemanticsActions.OnClick].action!!()

    /** Clicks the clickable element showing [text]. */
    fun click(activity: Activity, text: String) {
        // Waits until such an element exists, since the page may still be loading, and then clicks
        // the first match in tree order.
        idleUntil { nodes(activity).any { SemanticsActions.OnClick in it.config && text in it.texts() } }
        nodes(activity).first { SemanticsActions.OnClick in it.config && text in it.texts() }
            .config[SemanticsActions.OnClick].action!!()
    }
}
