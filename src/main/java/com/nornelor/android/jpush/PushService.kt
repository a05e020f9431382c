/*
 * Empty subclass of the push SDK's JCommonService that adds no behavior of its own.
 */
package com.nornelor.android.jpush

import cn.jpush.android.service.JCommonService

class PushService: JCommonService() {
}
