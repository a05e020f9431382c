package update

import com.nornelor.android.entity.AppConfig

/** A config loaded on the user's request (check for update): update offered, or "up to date". */
fun ConfigObserver.onConfigLoaded(appConfig: AppConfig) = update(appConfig, true)
