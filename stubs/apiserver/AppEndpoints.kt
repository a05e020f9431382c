// Stand-in for the API server's endpoints (see ApiServer): each answers from ServerState.
package apiserver

object AppEndpoints {
    fun install(server: ApiServer) {
        server.route("AppConfig", ::appConfig)
    }

    /** GET version, osType: the API domain and, when a newer version is published, its update. */
    private fun appConfig(call: ApiCall): Any {
        call.require("osType")
        val domain = call.state.domain ?: call.server.baseUrl
        val release = call.state.release?.takeIf { newer(it.versionName, call.param("version") ?: "0") }
        return mapOf(
            "domain" to domain,
            "hasUpdate" to (release != null),
            "versionName" to release?.versionName,
            "updateContent" to release?.updateContent,
            "isForceUpdate" to (release?.isForceUpdate ?: false),
            "apkName" to release?.apkName,
            "url" to release?.let { call.server.fileUrl(it.apkName) },
        )
    }

    /** Whether version a is newer than b, comparing dotted numbers. */
    private fun newer(a: String, b: String): Boolean {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            if (d != 0) return d > 0
        }
        return false
    }
}
