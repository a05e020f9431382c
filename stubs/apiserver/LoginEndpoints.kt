// Stand-in for the API server's login endpoints (see ApiServer): SMS codes and login.
package apiserver

import java.security.MessageDigest

object LoginEndpoints {
    fun install(server: ApiServer) {
        server.route("GetSMSCode", ::sendCode)
        server.route("AppLogin", ::login)
    }

    /** GET mobile, simplecode: a new code for that user of the company (state.smsCodes). */
    private fun sendCode(call: ApiCall): Any? {
        val mobile = call.require("mobile")
        userOf(call, call.require("simplecode"), mobile)
        call.state.smsCodes[mobile] = (100000..999999).random().toString()
        return null
    }

    /**
     * POST JSON simpleCode, mobile, smsCode (the MD5 of the code, as the app sends it): the code
     * is used up, a session starts; data is the user with its token.
     */
    private fun login(call: ApiCall): Any {
        val mobile = call.require("mobile")
        val user = userOf(call, call.require("simpleCode"), mobile)
        val code = call.state.smsCodes[mobile] ?: call.fail("验证码已失效，请重新获取")
        if (md5(code) != call.require("smsCode")) call.fail("验证码错误")
        call.state.smsCodes.remove(mobile)
        return call.state.userRecord(user) + ("token" to call.state.login(user))
    }

    private fun userOf(call: ApiCall, companyCode: String, mobile: String): ServerState.User {
        if (companyCode !in call.state.companies) call.fail("企业代码不存在")
        return call.state.users.firstOrNull { it.companyCode == companyCode && it.mobile == mobile }
            ?: call.fail("该手机号未开通账号")
    }

    private fun md5(s: String) =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}
