package base

import activity.ActivityHost

typealias BaseActivity = ActivityHost
typealias BaseAct = ActivityHost
typealias BaseComposeActivity = ActivityHost
