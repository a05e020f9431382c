/*
 * Runs app start-up. It shows the system splash screen, or a themed window on API 31 and 32, then
 * asks for privacy-policy consent. After that it fetches the server app config, may show an update
 * popup, and finally routes onward and closes itself. The splash exit-animation callback and a
 * short delayed coroutine both lead into startExitSplash, and the dialogShowInvoke flag lets only
 * the first of them open the consent popup. Consent triggers getAppConfig; its success path and
 * the update popup's dismissal both end in go, while a failed request offers a retry that calls
 * getAppConfig again.
 */
package com.nornelor.android.act

import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import androidutil.AppHolder
import android.view.animation.AccelerateInterpolator
import auth.User
import app.base.LargeTextActivity
import androidx.core.os.bundleOf
import cn.dordano.base.popup.showConfirm
import com.amap.api.location.AMapLocationClient
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.therouter.TheRouter
import com.nornelor.android.presentation.screen.LoginGuardKt.checkLogin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import com.nornelor.android.entity.AppConfig
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.converter
import com.drake.net.request.setKType
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import login.LoginNavigator
import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.common.net.ApiHost
import com.nornelor.android.common.net.onError
import com.drake.net.utils.scopeNetLife
import androidx.core.content.pm.PackageInfoCompat
import app.ui.popup.PrivacyPolicyPopup
import privacy.PrivacyCache
import app.di.StyleRes
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import app.core.util.MmkvStore
import cn.dordano.update.view.UpdateAppPop
import razerdp.basepopup.BasePopupWindow
import com.drake.net.internal.NetDeferred

class SplashAct : LargeTextActivity() {
    /**
     * Set only when the androidx splash screen is installed; it stays null on API 31 and 32.
     */
    private var splashScreen: SplashScreen? = null
    /**
     * Read by the keep-on-screen condition: while it is true the system splash stays up, and the
     * start-up coroutine clears it at once.
     */
    private var mKeepOnAtomicBool = AtomicBoolean(true)
    /**
     * Set once the consent popup has been requested, so later calls to startExitSplash do nothing.
     */
    private val dialogShowInvoke = AtomicBoolean(false)

    /**
     * Assigned only on the path that installs the androidx splash screen.
     */
    private lateinit var mCoroutineScope: CoroutineScope

    /**
     * True on API 31 and 32 (S and S_V2). Those releases skip installSplashScreen and use a
     * dedicated theme instead.
     */
    private val shouldAvoidSplashScreen: Boolean = run {
        val sdk = Build.VERSION.SDK_INT
        sdk == Build.VERSION_CODES.S || sdk == Build.VERSION_CODES.S_V2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (shouldAvoidSplashScreen) {// Android12需要单独处理启动页
            setTheme(StyleRes.splashTheme)
        } else {
            // 保留启动窗口
            splashScreen = installSplashScreen()
        }
        // Both branches above run before super.onCreate, so the theme or splash screen applies to
        // the window being created.
        super.onCreate(savedInstanceState)
        if (!shouldAvoidSplashScreen) {
            // 设置启动窗口的退出条件, SplashScreen不会立即消失
            splashScreen?.setKeepOnScreenCondition {
                mKeepOnAtomicBool.get()
            }
            // 在 onCreate 方法中为当前启动页关联的 View 设置退出动画
            splashScreen?.setOnExitAnimationListener { provider ->
                startExitSplash(provider)
            }
            mCoroutineScope =
                CoroutineScope(Job() + Dispatchers.Main)
            //客户端启动屏幕 执行的任务
            mCoroutineScope.launch(Dispatchers.IO) {
                // Clearing the keep flag lets the system start dismissing the splash, which may
                // fire the exit-animation listener; the check after 100 ms covers the case where
                // that listener has not opened the popup.
                mKeepOnAtomicBool.compareAndSet(true, false)
                // 延迟一下，再在主线程弹窗
                delay(100)
                // If the exit listener got there first, this branch is skipped; otherwise the
                // popup opens with no provider, so go later skips the fade.
                if (!dialogShowInvoke.get()) {
                    launch(Dispatchers.Main) {
                        //弹窗
                        startExitSplash(null)
                    }
                }
            }
        } else {
            // On API 31 and 32 there is no provider, so the popup opens right away.
            startExitSplash(null)
        }
    }

    /**
     * Together with dialogShowInvoke, this makes only the first call show the consent popup.
     */
    @Synchronized
    fun startExitSplash(provider: SplashScreenViewProvider?) {
        // 启动退出的时候，弹窗
        if (dialogShowInvoke.get()) {
            return
        }
        // 是否显示过dialog，这个行为相当于本地锁
        dialogShowInvoke.compareAndSet(false, true)
        // The lambda runs only on consent, so the config request and everything after it wait for
        // that choice. The AMap location SDK expects these privacy calls before a location client
        // is used.
        PrivacyPolicyPopup.show(this) {
            // 隐私政策确认
            MmkvStore.put("key_policy", false)
            PrivacyCache.INSTANCE.markAgreed()
            //隐私合规
            AMapLocationClient.updatePrivacyAgree(
                this@SplashAct,
                true
            )
            AMapLocationClient.updatePrivacyShow(
                this@SplashAct,
                true,
                true
            )
            // The provider is passed along so go can fade the splash view.
            getAppConfig(provider)
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getAppConfig(splashScreenView: SplashScreenViewProvider?) {
        scopeNetLife {
            // The path is appended with no separator, so the base URL from ApiHost must already
            // end with one.
            val url = "${ApiHost.apiUrl()}AppConfig"
            // 请求参数：版本号和系统类型
            val fillParams: UrlRequest.() -> Unit = {
                val packageManager = AppHolder.application.packageManager
                val packageName = AppHolder.application.packageName
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                val versionName = packageInfo.versionName
                param("version", versionName ?: "1.0")
                param("osType", 2)
            }
            // The parameters are the installed versionName (1.0 if it is null) and osType 2. The
            // GET runs on IO under its own SupervisorJob, so a failure is held in this Deferred
            // and surfaces at await instead of cancelling the parent scope.
            val deferred: Deferred<BaseResult<AppConfig?>> = NetDeferred(
                async(Dispatchers.IO + SupervisorJob()) {
                    // Stops before any network work if the coroutine is already cancelled.
                    coroutineContext.ensureActive()
                    val request = UrlRequest()
                    request.setUrl(url)
                    request.setMethod(Method.GET)
                    request.setGroup(coroutineContext[CoroutineExceptionHandler])
                    request.setTag(null)
                    request.fillParams()
                    // The globally configured interceptor, if there is one, can change the request
                    // before it is built.
                    NetConfig.requestInterceptor?.interceptor(request)
                    // Records the expected result type on the request so the converter knows what
                    // to produce.
                    request.okHttpRequest.setKType(typeOf<BaseResult<AppConfig?>>())
                    val okHttpRequest = request.buildRequest()
                    // execute blocks this IO thread until the response arrives.
                    val response = request.okHttpClient.newCall(okHttpRequest).execute()
                    // Cancellation and Net's own exceptions pass through unchanged; any other
                    // converter failure is wrapped in ConvertException together with the response.
                    try {
                        response.request.converter
                            .convert(typeOf<BaseResult<AppConfig?>>().javaType, response) as BaseResult<AppConfig?>
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: NetException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ConvertException(
                            response,
                            "An unexpected error occurred in the converter",
                            e
                        )
                    }
                }
            )
            // await rethrows any failure from the request, which sends control to onError below.
            val result = deferred.await()
            // When data is null, the screen goes on as without an update.
            result.data?.let {
                // A non-blank domain that differs from the current host replaces the Net base host
                // with that domain plus /AppAPI/. For example, domain D becomes D/AppAPI/ for
                // every later request.
                if (!it.domain.isNullOrBlank() && it.domain != ApiHost.host()) {
                    NetConfig.host = "${it.domain}/AppAPI/"
                }
                // When an update exists, the popup decides when to continue: go runs whenever it
                // is dismissed.
                if (it.hasUpdate) {
                    // 需要更新
                    val dialog = UpdateAppPop(this@SplashAct, it)
                    dialog.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                        override fun onDismiss() = go(splashScreenView)
                    })
                    dialog.showPopupWindow()
                } else {
                    go(splashScreenView)
                }
            } ?: go(splashScreenView)
        }.onError {
            // Only a retry button is offered, so start-up waits here until a request succeeds;
            // each retry sends a new request with the same provider.
            showConfirm(
                this@SplashAct,
                content = it.message,
                showCancel = false,
                rightStr = "重试",
                confirm = {
                    getAppConfig(splashScreenView)
                })
        }
    }

    private fun go(provider: SplashScreenViewProvider?) {
        // 启动退出动画
        // 为自定义动画创建 ObjectAnimator
        provider?.view?.let {
            // Fades the system splash view from opaque to transparent over 500 ms with an
            // accelerating curve; this only happens when a provider was passed in.
            val alphaAnimation =
                ObjectAnimator.ofFloat(it, View.ALPHA, 1f, 0f)
            alphaAnimation.duration = 500
            alphaAnimation.interpolator = AccelerateInterpolator()
            alphaAnimation.start()
        }
        val packageManager = AppHolder.application.packageManager
        val packageInfo: PackageInfo =
            packageManager.getPackageInfo(AppHolder.application.packageName, 0)
        // Compared with the stored int code. For example, stored 100 with installed 131 gives 31 >
        // 30, so the saved user and token are cleared; installed 130 gives exactly 30 and keeps
        // them.
        val version = PackageInfoCompat.getLongVersionCode(packageInfo)
        // 是否需要清除登录信息，如果与上次记录的版本号相差超过30个版本，需要重新登陆
        val clear =
            version - MmkvStore.getInt("key_version_code") > 30
        if (clear) {
            MmkvStore.remove("key_user", "key_token")
            // The stored code is refreshed only when a clear happens, so the next clear is
            // measured from this version.
            MmkvStore.put("key_version_code", version)
        }
        // Routing happens only when checkLogin(true) is true. A saved user with a redirectUrl
        // opens the Main4SLSJAct route as a new, cleared task, with that URL under web_url in the
        // bundle named bundle_name; otherwise LoginNavigator takes over.
        if (checkLogin(true)) {
            val user: User? = MmkvStore.getParcelable("key_user", User::class.java)
            if (user != null && !user.redirectUrl.isNullOrBlank()) {
                TheRouter.build("/app/act/Main4SLSJAct")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).withBundle(
                        "bundle_name", bundleOf(
                            "web_url" to user.redirectUrl
                        )
                    ).navigation()
            } else {
                LoginNavigator.navigate()
            }
        }
        // The splash finishes on every path, including when checkLogin returns false.
        finish()
    }
}
