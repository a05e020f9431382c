package ui

import com.nornelor.android.common.compose.ComposeLifecycleObserver

/** The lifecycle observer the settings screen re-reads the notification state with on resume. */
typealias BackHandler = ComposeLifecycleObserver
