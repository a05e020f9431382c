package widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** app.compose's [app.compose.topBar], under the package and names the list-form screen uses. */
@Composable
fun topBar(modifier: Modifier = Modifier, title: String, backCallback: () -> Unit) =
    app.compose.topBar(modifier, title, onBack = backCallback)
