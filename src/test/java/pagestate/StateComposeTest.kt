package pagestate

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import base.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The page-state container the Compose screens wrap their bodies in. */
@RunWith(RobolectricTestRunner::class)
class StateComposeTest {
    // Frames only as the clock moves on: the spinner's endless animation would never let it idle.
    init { ShadowChoreographer.setPaused(true) }

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun nodes(node: SemanticsNode = root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode):
        List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts() = nodes().flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    @Test
    fun showsThePageOfEachStateAndRetriesFromTheErrorPage() {
        val page = PageStateHolder(UiState.Loading)
        var loads = 0
        var retries = 0
        activity.setContent {
            StateCompose(state = page, loading = { loads++ }, onRetry = { retries++ }) { Text("内容") }
        }
        idle()
        assertEquals(listOf("加载中..."), texts())
        assertEquals(1, loads)

        page.showEmpty()
        idle()
        assertEquals(listOf(activity.getString(R.string.empty_page_title)), texts())

        page.showError()
        idle()
        assertEquals(listOf(R.string.error_page_title, R.string.error_page_msg).map(activity::getString), texts())
        nodes().single { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        idle()
        assertEquals(1, retries)
        assertEquals(listOf("加载中..."), texts())
        assertEquals(2, loads)

        page.showContent()
        idle()
        assertEquals(listOf("内容"), texts())
    }
}
