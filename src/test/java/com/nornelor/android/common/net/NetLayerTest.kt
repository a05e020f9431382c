package com.nornelor.android.common.net

import androidx.fragment.app.FragmentActivity
import app.core.util.MmkvStore
import app.support.EventBus
import auth.AuthEvent
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.nornelor.android.StartSupport
import exception.ApiException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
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
    fun getDecodesTheReplyEnvelopeFromTheApiHostAndSendsTheStoredToken() = runBlocking {
        server.state.publish("2.0", "新功能")
        server.route("Whoami") { it.user.mobile }
        MmkvStore.put("key_token", server.state.login(server.state.seedDemo()))
        assertEquals("13800138000", Post<BaseResult<String>>("Whoami").await().data)
        val config = Get<BaseResult<JsonObject>>(ApiHost.apiUrl() + "AppConfig") {
            param("version", "1.0")
            param("osType", 2)
        }.await().data!!
        assertEquals(server.baseUrl, config["domain"]!!.jsonPrimitive.content)
        assertEquals("true", config["hasUpdate"]!!.jsonPrimitive.content)
        assertEquals("2.0", config["versionName"]!!.jsonPrimitive.content)
    }

    @Test
    fun errorRepliesExpiredSessionAndNetworkFailureReachOnErrorWithAReadableMessage() {
        server.route("Broken") { it.fail("服务器维护中", "503") }
        server.route("Whoami") { it.user.mobile }
        val events = mutableListOf<AuthEvent>()
        CoroutineScope(Dispatchers.Unconfined).launch { EventBus.eventFlow.collect { events += it } }
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val errors = mutableListOf<ApiException>()
        listOf("Broken", "Whoami", "closed").forEachIndexed { i, path ->
            if (path == "closed") server.close()
            act.scopeNetLife { Post<BaseResult<String?>>(path).await() }.onError { errors += it }
            StartSupport.idleUntil { errors.size > i }
        }
        StartSupport.idleUntil { events.isNotEmpty() }
        assertEquals(listOf("服务器维护中", "用户信息过期，请重新登录", "网络连接失败，请检查网络"), errors.map { it.message })
        assertEquals(listOf(AuthEvent.ForceOffline), events)
    }
}
