// Stand-in for the API server's endpoints of the main screen's tabs (see ApiServer): the user's
// record, the workbench menu and the message list, each for a session's user.
package apiserver

object TabsEndpoints {
    fun install(server: ApiServer) {
        server.route("UserInfo", ::userInfo)
        server.route("GetWorkPanel") { call -> call.user.let { call.state.workPanels } }
        server.route("GetMessagePanel") { call -> call.user.let { call.state.messagePanels } }
    }

    /** POST: the session's user as the app's user record (auth.User) reads it. */
    private fun userInfo(call: ApiCall): Map<String, Any?> = call.state.userRecord(call.user)
}
