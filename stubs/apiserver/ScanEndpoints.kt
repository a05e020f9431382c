// Stand-in for the API server's QR-scan login endpoints (see ApiServer): a PC shows a QR code of a
// pending login (ServerState.pcLogins), the app verifies the scanned text and confirms it.
package apiserver

object ScanEndpoints {
    fun install(server: ApiServer) {
        server.route("ScanVerify") { call -> pending(call); null }
        server.route("ScanEntrance") { call -> call.state.pcLogins[pending(call)] = call.user.id; null }
    }

    /** The scanned text (jsonStr) when it is a PC login still waiting, else the error reply. */
    private fun pending(call: ApiCall): String {
        val text = call.require("jsonStr")
        if (!call.state.pcLogins.containsKey(text) || call.state.pcLogins[text] != null) call.fail("二维码已失效，请刷新后重试")
        return text
    }
}
