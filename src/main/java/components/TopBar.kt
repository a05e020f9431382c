package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** app.compose's [app.compose.topBar], under the package the message-type screen imports it from. */
@Composable
fun topBar(modifier: Modifier, title: String, subtitle: String, onBack: () -> Unit, onConfirm: () -> Unit) =
    app.compose.topBar(modifier, title, subtitle, onBack = onBack, onConfirm = onConfirm)
