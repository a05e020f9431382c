package com.nornelor.android.common.net

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import apiserver.ApiServer
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.NetConfig
import com.drake.net.utils.scopeNetLife
import exception.ApiException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetLayerTest {
    private val server = ApiServer().start()

    private var token: String? = null

    @Before
    fun pointAppAtServer() {
        NetSetup.init(RuntimeEnvironment.getApplication()) { token }
        NetConfig.host = server.apiUrl
    }

    @After
    fun stop() = server.close()

    @Test
    fun getDecodesTheReplyEnvelopeFromTheApiHostAndSendsTheToken() = runBlocking {
        server.state.publish("2.0", "新功能")
        server.route("Whoami") { it.user.mobile }
        token = server.state.login(server.state.seedDemo())
        assertEquals("13800138000", Post<BaseResult<String>>("Whoami").await().data)
        val config = Get<BaseResult<JsonObject>>(ApiHost.apiUrl() + "AppConfig") {
            param("version", "1.0")
            param("osType", 2)
        }.await().data!!
        assertEquals(ApiHost.host().removePrefix("http://"), config["domain"]!!.jsonPrimitive.content.removePrefix("http://"))
        assertEquals("true", config["hasUpdate"]!!.jsonPrimitive.content)
        assertEquals("2.0", config["versionName"]!!.jsonPrimitive.content)
    }

    @Test
    fun errorReplyAndNetworkFailureReachOnErrorWithAReadableMessage() {
        server.route("Broken") { it.fail("服务器维护中", "503") }
        val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val errors = mutableListOf<ApiException>()
        var finished = 0
        act.scopeNetLife { Get<BaseResult<String?>>("Broken").await() }.onError { errors += it }.finally { finished++ }
        idleUntil { finished == 1 }
        server.close()
        act.scopeNetLife { Get<BaseResult<String?>>("Broken").await() }.onError { errors += it }.finally { finished++ }
        idleUntil { finished == 2 }
        assertEquals(listOf("服务器维护中", "网络连接失败，请检查网络"), errors.map { it.message })
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
