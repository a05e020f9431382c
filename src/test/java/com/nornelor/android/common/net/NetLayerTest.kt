package com.nornelor.android.common.net

import androidx.fragment.app.FragmentActivity
import app.support.EventBus
import auth.AuthEvent
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.nornelor.android.StartSupport
import exception.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetLayerTest {
    private val server = StartSupport.startServer()

    @After
    fun stop() = server.close()

    @Test
    fun expiredSessionAndNetworkFailureReachOnErrorWithAReadableMessage() {
        val events = mutableListOf<AuthEvent>()
        CoroutineScope(Dispatchers.Unconfined).launch { EventBus.eventFlow.collect { events += it } }
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val errors = mutableListOf<ApiException>()
        repeat(2) { i ->
            if (i == 1) server.close()
            act.scopeNetLife { Post<BaseResult<String?>>("UserInfo").await() }.onError { errors += it }
            StartSupport.idleUntil { errors.size > i }
        }
        StartSupport.idleUntil { events.isNotEmpty() }
        assertEquals(listOf("用户信息过期，请重新登录", "网络连接失败，请检查网络"), errors.map { it.message })
        assertEquals(listOf(AuthEvent.ForceOffline), events)
    }
}
