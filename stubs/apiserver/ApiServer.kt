// Stand-in for the app's API server (the company's backend, not available here): a small HTTP
// server on 127.0.0.1 (JDK com.sun.net.httpserver, a free port) that answers the app's API calls
// from the state in ServerState, in the reply envelope the app reads
// ({"code": "200" | error code, "message": ..., "data": ...}). Tests and the start example start
// it and point the app's API host (NetConfig.host) at apiUrl.
package apiserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Thrown by a handler to answer with an error envelope. */
class ApiError(val code: String, message: String) : Exception(message)

/** One API call as a handler sees it. */
class ApiCall(val server: ApiServer, val path: String, exchange: HttpExchange) {
    val headers: Map<String, String> = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
    val query: Map<String, String> = parseForm(exchange.requestURI.rawQuery)
    val body: String = exchange.requestBody.readBytes().decodeToString()

    /** The JSON body, when the app sent one. */
    val json: JsonObject? = if (headers["content-type"].orEmpty().contains("json") && body.isNotBlank())
        Json.parseToJsonElement(body) as? JsonObject else null

    /** The session token (header token). */
    val token: String? = headers["token"]

    val state: ServerState get() = server.state

    /** A parameter from the query or a JSON body. */
    fun param(name: String): String? =
        query[name] ?: (json?.get(name) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    fun require(name: String): String = param(name)?.takeIf { it.isNotBlank() } ?: fail("缺少参数$name", "400")

    /** The user of the session, else the "session expired" error. */
    val user: ServerState.User get() = state.userByToken(token) ?: fail("用户信息过期，请重新登录", ServerState.TOKEN_EXPIRED)

    fun fail(message: String, code: String = "500"): Nothing = throw ApiError(code, message)
}

class ApiServer(val state: ServerState = ServerState()) : AutoCloseable {
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** API handlers by path under /AppAPI/; a handler returns the reply's data (see [toJson]). */
    val routes = ConcurrentHashMap<String, (ApiCall) -> Any?>()

    /** Every API call answered, oldest first. */
    val calls = CopyOnWriteArrayList<ApiCall>()

    val port: Int get() = http.address.port

    /** The server's own address, "http://127.0.0.1:<port>". */
    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** What the app's API host (NetConfig.host) is set to. */
    val apiUrl: String get() = "$baseUrl/AppAPI/"

    /** Where a stored file (state.files) is downloaded from. */
    fun fileUrl(name: String) = "$baseUrl/files/$name"

    init {
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "api-server").apply { isDaemon = true } }
        http.createContext("/AppAPI/") { ex -> ex.use { answerApi(it) } }
        http.createContext("/files/") { ex -> ex.use { answerFile(it) } }
        AppEndpoints.install(this)
        LoginEndpoints.install(this)
        TabsEndpoints.install(this)
        ScanEndpoints.install(this)
        SettingsEndpoints.install(this)
        AttendanceEndpoints.install(this)
    }

    fun route(path: String, handler: (ApiCall) -> Any?) {
        routes[path] = handler
    }

    fun start(): ApiServer = apply { http.start() }

    override fun close() = http.stop(0)

    private fun answerApi(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/AppAPI/")
        val handler = routes[path] ?: return send(ex, 404, "text/plain", "no such API: $path".encodeToByteArray())
        val call = ApiCall(this, path, ex)
        calls += call
        val reply = try {
            envelope(ServerState.SUCCESS, "成功", synchronized(state) { toJson(handler(call)) })
        } catch (e: ApiError) {
            envelope(e.code, e.message, JsonNull)
        }
        send(ex, 200, "application/json; charset=utf-8", reply.toString().encodeToByteArray())
    }

    private fun answerFile(ex: HttpExchange) {
        val bytes = state.files[ex.requestURI.path.removePrefix("/files/")]
            ?: return send(ex, 404, "text/plain", ByteArray(0))
        send(ex, 200, "application/vnd.android.package-archive", bytes)
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders["Content-Type"] = type
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    private fun envelope(code: String, message: String?, data: JsonElement) =
        JsonObject(mapOf("code" to JsonPrimitive(code), "message" to JsonPrimitive(message), "data" to data))

    companion object {
        /** Plain values to JSON: null, String, Number, Boolean, Map, Iterable, JsonElement. */
        fun toJson(value: Any?): JsonElement = when (value) {
            null, Unit -> JsonNull
            is JsonElement -> value
            is String -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
            is Iterable<*> -> JsonArray(value.map { toJson(it) })
            else -> error("cannot send ${value::class}")
        }
    }
}

private fun parseForm(s: String?): Map<String, String> =
    s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }
