/*
 * Drives an SMS-code login screen: it holds Compose state for company code, mobile, code,
 * countdown and agreement, which the UI reads and writes through plain getters and setters.
 * sendCode and login each validate the inputs locally, then inside scopeNetLife call startRequest
 * and run a blocking OkHttp call on the IO dispatcher, converting the body into a BaseResult, and
 * end with the shared error handler and hideLoading. sendCode asks for a code by GET and starts a
 * one-second countdown. login POSTs a JSON body with the hashed code, stores the returned user and
 * its token in MmkvStore, and emits LoginResult.Success on eventFlow.
 */
package app.login

import androidutil.JsonConfig
import androidutil.PhoneValidator
import androidutil.toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.scopeNetLife
import app.base.BaseViewModel
import app.core.util.Md5Hasher
import app.core.util.MmkvStore
import app.entity.LoginDto
import auth.User
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import exception.ApiException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.serialization.encodeToString
import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.common.net.onError as handleErrors
import com.drake.net.internal.NetDeferred
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CancellationException

class LoginViewModel : BaseViewModel() {

    // 仅登录成功一种事件
    private val events = MutableSharedFlow<LoginResult>(0, 1, BufferOverflow.DROP_OLDEST)
    /**
     * Replay is 0, so a success emitted while nothing collects is not kept for a later collector;
     * the one-slot buffer with DROP_OLDEST means tryEmit never fails.
     */
    val eventFlow = events.asSharedFlow()

    // 输入
    private val companyCode = mutableStateOf(MmkvStore.getString("key_company_code"))
    /**
     * Both this and companyCode start from the values login writes under the same keys, so a
     * returning user sees the last company code and mobile.
     */
    private val mobile = mutableStateOf(MmkvStore.getString("key_mobile"))
    private val code = mutableStateOf("")
    /**
     * sendCode resets this to 60, and the timer task then lowers it by one each second until it
     * reaches 0.
     */
    private val countDown = mutableIntStateOf(60) // 倒计时
    private val agreed = mutableStateOf(false)

    fun setAgreed(value: Boolean) {
        agreed.value = value
    }

    fun setCountDown(value: Int) {
        countDown.intValue = value
    }

    fun setMobile(value: String) {
        mobile.value = value
    }

    fun setCompanyCode(value: String) {
        companyCode.value = value
    }

    fun setCode(value: String) {
        code.value = value
    }

    fun getCountDown(): Int {
        return countDown.intValue
    }

    fun getMobile(): String {
        return mobile.value
    }

    fun getCompanyCode(): String {
        return companyCode.value
    }

    fun getCode(): String {
        return code.value
    }

    fun isAgreed(): Boolean {
        return agreed.value
    }

    // 发送验证码
    @OptIn(ExperimentalStdlibApi::class)
    fun sendCode() {
        // The checks run in order, and the first that fails shows its toast and returns without a
        // request: agreement, then phone, then company code.
        if (!isAgreed()) return toast("请同意并勾选隐私政策和用户协议")
        if (!PhoneValidator.isValid(getMobile())) return toast("请输入正确手机号")
        if (getCompanyCode().isBlank()) return toast("请输入企业代码")
        // This reset happens before the request, so the counter reads 60 whether or not the send
        // succeeds.
        setCountDown(60)
        scopeNetLife {
            startRequest()
            // 在 IO 线程发起 GET 请求并转换结果
            NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                // This stops before any request is built if the coroutine was already cancelled.
                coroutineContext.ensureActive()
                val request = UrlRequest()
                request.setPath("GetSMSCode")
                request.setMethod(Method.GET)
                request.setGroup(coroutineContext[CoroutineExceptionHandler])
                request.setTag(null)
                request.param("mobile", getMobile())
                request.param("simplecode", getCompanyCode())
                // The global interceptor, if set, runs after path, method and params are set, so
                // it sees the complete request.
                NetConfig.requestInterceptor?.interceptor(request)
                request.okHttpRequest.setKType(typeOf<BaseResult<String?>>())
                // execute blocks the thread until the response arrives, which is why the block
                // runs on Dispatchers.IO.
                val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                // Cancellation and NetException pass through unchanged; any other converter
                // failure is wrapped in a ConvertException that carries the response.
                try {
                    response.request.converter
                        .convert(typeOf<BaseResult<String?>>().javaType, response) as BaseResult<String?>
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }).await()
            toast("验证码发送成功")
            // Daemon timer, first tick at once then every 1000 ms: 60 hits 0 on the 60th tick,
            // about 59 s later, then cancels its timer, whose thread then ends.
            val timer = Timer("send_code_count_down", true)
            timer.schedule(object : TimerTask() {
                override fun run() {
                    setCountDown(getCountDown() - 1)
                    if (getCountDown() == 0) {
                        timer.cancel()
                    }
                }
            }, 0, 1000)
        }.handleErrors().finally {
            // This runs whether the block finished or threw.
            hideLoading()
        }
    }

    // 登录
    @OptIn(ExperimentalStdlibApi::class)
    fun login() {
        // These are the same checks as sendCode plus a non-blank code, but the company code is
        // checked before the phone.
        if (!isAgreed()) return toast("请同意并勾选隐私政策和用户协议")
        if (getCompanyCode().isBlank()) return toast("请输入企业代码")
        if (!PhoneValidator.isValid(getMobile())) return toast("请输入正确手机号")
        if (getCode().isBlank()) return toast("请输入验证码")
        scopeNetLife {
            startRequest()
            // 在 IO 线程发起 POST 请求并转换结果
            val result = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
                coroutineContext.ensureActive()
                val request = BodyRequest()
                request.setPath("AppLogin")
                request.setMethod(Method.POST)
                request.setGroup(coroutineContext[CoroutineExceptionHandler])
                request.setTag(null)
                // The entered code goes through Md5Hasher's md5 extension before sending; LoginDto
                // receives the company code, the mobile and that result in this order.
                val dto = LoginDto(getCompanyCode(), getMobile(), with(Md5Hasher) { getCode().md5() })
                // The DTO is serialized with the shared JsonConfig instance and set as the body
                // before the interceptor runs.
                request.json(JsonConfig.json.encodeToString(dto))
                NetConfig.requestInterceptor?.interceptor(request)
                request.okHttpRequest.setKType(typeOf<BaseResult<User?>>())
                val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                try {
                    response.request.converter
                        .convert(typeOf<BaseResult<User?>>().javaType, response) as BaseResult<User?>
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }).await()
            // A response with null data fails here, so nothing is stored and no event is emitted;
            // the ApiException goes to handleErrors.
            val user = result.data ?: throw ApiException("未获取到用户信息")
            MmkvStore.put("key_user", user)
            MmkvStore.put("key_token", user.token)
            MmkvStore.put("key_mobile", user.mobile)
            // The company code is taken from the input, while the mobile stored above comes from
            // the returned user.
            MmkvStore.put("key_company_code", getCompanyCode())
            toast("登录成功")
            // The event is emitted last, after every store, so a collector reacting to it can
            // already read the saved token.
            events.tryEmit(LoginResult.Success(user = user))
        }.handleErrors().finally {
            hideLoading()
        }
    }
}
