package app.feedback

import android.app.Application
import com.drake.net.NetConfig

/** NetConfig.app under the name the error handler calls. */
internal fun NetConfig.a(): Application = app
