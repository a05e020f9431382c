/*
 * Aliases that let code using the older base-class names refer to ActivityHost or to
 * app.base.BaseBindingActivity.
 */
package base

import activity.ActivityHost

typealias BaseActivity = ActivityHost
typealias BaseAct = ActivityHost
typealias BaseComposeActivity = ActivityHost
typealias BaseBindingActivity<VB> = app.base.BaseBindingActivity<VB>
