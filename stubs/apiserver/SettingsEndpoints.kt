// Stand-in for the API server's message-type settings (see ApiServer): each user's seven message
// flags (ServerState.messageConfigs, under the names of GetMessageConfig; the system/message/config
// paths name them otherwise) and notice settings (ServerState.noticeConfigs), saving what is sent.
package apiserver

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

object SettingsEndpoints {
    /** Each flag's name in GetMessageConfig and in system/message/config. */
    private val otherNames = mapOf(
        "daiban" to "stOpen", "zhihui" to "xwOpen", "jieshu" to "bjOpen", "xiaoxi" to "xxOpen",
        "huiyi" to "hyOpen", "xunjian" to "xjOpen", "gongzuorizhi" to "hmOpen",
    )

    fun install(server: ApiServer) {
        server.route("GetMessageConfig") { it.state.messageConfigs[it.user.id] }
        server.route("PutMessageConfig") { putFlags(it, emptyMap()) }
        server.route("system/message/config/get") { call ->
            call.state.messageConfigs[call.user.id]?.mapKeys { otherNames[it.key] ?: it.key }
        }
        server.route("system/message/config/") { call ->
            putFlags(call, otherNames.entries.associate { it.value to it.key })
        }
        server.route("GetNoticeConfig") { it.state.noticeConfigs[it.user.id] }
        server.route("SavNoticeConfig", ::saveNotice)
    }

    /** POST JSON: stores the flags sent, [stored] giving the stored name of a name sent. */
    private fun putFlags(call: ApiCall, stored: Map<String, String>) {
        val sent = call.json ?: call.fail("缺少消息配置", "400")
        val config = call.state.messageConfigs.getOrPut(call.user.id) { mutableMapOf() }
        sent.forEach { (name, value) -> config[stored[name] ?: name] = (value as? JsonPrimitive)?.intOrNull }
    }

    /** POST JSON open, configName: switches the user's notice setting of that name. */
    private fun saveNotice(call: ApiCall): Any? {
        val name = call.require("configName")
        val open = call.require("open").toIntOrNull() ?: call.fail("open 无效", "400")
        val config = call.state.noticeConfigs[call.user.id]?.firstOrNull { it["configName"] == name }
            ?: call.fail("没有该消息类型：$name")
        config["open"] = open
        return null
    }
}
