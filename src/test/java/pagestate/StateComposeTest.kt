/*
 * Tests the StateCompose page-state container directly, in a bare ComponentActivity. From the
 * error page, a retry both calls onRetry and runs the loading block, which here switches to
 * content. A loading page runs its loading block only once, even when it is recomposed with new
 * arguments.
 */
package pagestate

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import base.R
import com.nornelor.android.SettingsSupport.click
import com.nornelor.android.SettingsSupport.idleUntil
import com.nornelor.android.SettingsSupport.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The page-state container the Compose screens wrap their bodies in (its other pages: the screens' tests). */
@RunWith(RobolectricTestRunner::class)
class StateComposeTest {
    @Test
    fun theErrorPagesRetryLoadsAgain() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val page = PageStateHolder(UiState.Error())
        var loads = 0
        var retries = 0
        // The loading lambda switches the holder to content, so the text appears only if the retry
        // went through loading.
        activity.setContent { StateCompose(state = page, loading = { loads++; page.showContent() }, onRetry = { retries++ }) { Text("内容") } }
        click(activity, activity.getString(R.string.error_page_title))
        idleUntil { texts(activity) == listOf("内容") }
        assertEquals(listOf(1, 1), listOf(retries, loads))
    }

    @Test
    fun aLoadingPageLoadsOnceHoweverOftenItIsComposedAgain() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val page = PageStateHolder(UiState.Loading)
        val round = mutableIntStateOf(1)
        var loads = 0
        activity.setContent {
            val n = round.intValue
            // Changing the tag and the loading text each round forces recomposition with fresh
            // lambdas, yet the load count must stay at one.
            StateCompose(Modifier.testTag("$n"), state = page, loading = { loads++ }, loadingComponentBlock = { Text("加载中$n") }) {}
        }
        idleUntil { texts(activity) == listOf("加载中1") }
        round.intValue = 2
        idleUntil { texts(activity) == listOf("加载中2") }
        assertEquals(1, loads)
    }
}
