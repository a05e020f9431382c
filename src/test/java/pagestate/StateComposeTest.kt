package pagestate

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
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
        activity.setContent { StateCompose(state = page, loading = { loads++; page.showContent() }, onRetry = { retries++ }) { Text("内容") } }
        click(activity, activity.getString(R.string.error_page_title))
        idleUntil { texts(activity) == listOf("内容") }
        assertEquals(listOf(1, 1), listOf(retries, loads))
    }
}
