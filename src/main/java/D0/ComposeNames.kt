package D0

import androidx.compose.runtime.MutableState

// Compose runtime types under the short names the decompiled bodies of .act use.

typealias i0_2 = MutableState<Any?>
