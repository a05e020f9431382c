/*
 * Profile screen fragment. On first lazy load it shows the installed version name, the disk cache
 * size and the current user, and it wires taps to routes, web pages, a phone picker, cache
 * clearing and a config request. User data is first drawn from the copy stored under "key_user" in
 * the preview block, then replaced by the network result, which is written back under the same
 * key. The loading state set in lazyLoad is switched to content only by applyUser. Reading and
 * clearing the cache share one flow in refreshCacheSize.
 */
package attendance

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.lifecycle.lifecycleScope
import androidutil.AppHolder
import androidutil.dialPhone
import androidutil.ToastUtils
import androidutil.setThrottledClickListener as doClick
import androidutil.showContent
import androidutil.showLoading
import coil3.transform.RoundedCornersTransformation
import app.core.util.LoadingDialogManager
import app.core.util.MmkvStore
import cn.dordano.base.base.LazyFragment
import cn.dordano.base.popup.showPicker
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.nornelor.android.R
import auth.User
import com.nornelor.android.common.net.ApiHost
import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.common.net.onError as handleResult
import com.nornelor.android.common.utils.DiskCacheManager
import com.nornelor.android.databinding.FragmentMineBinding
import com.nornelor.android.entity.AppConfig
import exception.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import router.Router
import routing.WebViewNavigator
import update.onConfigLoaded

class MineFragment : LazyFragment<FragmentMineBinding>(R.layout.fragment_mine) {

    /**
     * Passes false so the cache size is only read and shown, not cleared.
     */
    override fun lazyLoad() {
        refreshCacheSize(false)

        val packageManager: PackageManager = AppHolder.application.packageManager
        val packageInfo: PackageInfo =
            packageManager.getPackageInfo(AppHolder.application.packageName, 0)
        val version = packageInfo.versionName
        // A null versionName falls back to "1.0", the same fallback loadAppConfig sends as the
        // version parameter.
        binding.tvVersionName.text = "当前版本：v${version ?: "1.0"}"

        // 加载用户信息
        binding.state.showLoading()
        // If neither the stored copy nor the network yields a user, applyUser never runs and the
        // state view stays in loading, because the error handler only shows a toast.
        loadUserInfo()
    }

    override fun initData() {
        super.initData()

        binding.tvPersonInfo.doClick {
            Router.navigate("/app/act/PersonInfoAct")
        }

        binding.llCheckUpdate.doClick {
            loadAppConfig()
        }

        //联系我们
        binding.tvContactUs.doClick {
            // The picker reports the index of the tapped entry, so the picker and dialPhone must
            // use this same list in the same order.
            val phones = listOf("000-00000000")
            showPicker(mContext, phones) {
                dialPhone(phones[it])
            }
        }


        // Passes true: the label first shows the current size, then is blanked once clearing
        // finishes.
        binding.llClearCache.doClick {
            refreshCacheSize(true)
        }

        //用户协议
        binding.tvUserAgreement.doClick {
            WebViewNavigator.openWebView(
                context,
                "用户协议",
                "https://app.example/license.html"
            )
        }
        //隐私政策
        binding.tvPrivacyPolicy.doClick {
            WebViewNavigator.openWebView(
                context,
                "隐私政策",
                "https://app.example/privacy.html"
            )
        }

        //设置
        binding.tvSetting.doClick {
            Router.navigate("/app/act/SettingAct")
        }
    }


    /**
     * 刷新缓存大小
     */
    fun refreshCacheSize(clear: Boolean) {
        // The flow body runs on IO through flowOn, while onStart, onEach and onCompletion run in
        // the collector's Main context, so they may touch views and the dialog. Because
        // onCompletion sits before catch, it also runs when reading or clearing throws, so the
        // dialog is dismissed on failure too.
        lifecycleScope.launch(Dispatchers.Main) {
            flow {
                emit(
                    DiskCacheManager.getFormattedCacheSize(
                        mContext, true
                    )
                )
                // With clear set there are two emissions. For example, the label shows "12 MB"
                // first and then "" after clearAllCache returns.
                if (clear) {
                    DiskCacheManager.clearAllCache(
                        mContext
                    )
                    emit("")
                }
            }
                .flowOn(Dispatchers.IO)
                .onStart {
                    if (clear) LoadingDialogManager.showLoading(
                        this@MineFragment,
                        "正在清理缓存"
                    )
                }
                .onEach {
                    // Each emitted string replaces the label text, including the empty string
                    // emitted after clearing.
                    binding.tvCacheSize.text = it
                }
                // Closed once clearing has ended, not on the size shown before it.
                .onCompletion { if (clear) LoadingDialogManager.dismissLoading(this@MineFragment) }
                .catch { it.printStackTrace() }
                .collect()
        }
    }

    /**
     * 获取App配置信息
     */
    fun loadAppConfig() {
        scopeDialog {
            // The endpoint is built from ApiHost.apiUrl() plus a path, and both parameters are
            // added inside the request builder.
            val result = Get<BaseResult<AppConfig?>>(ApiHost.apiUrl() + "AppConfig") {
                val packageManager: PackageManager =
                    AppHolder.application.packageManager
                val packageInfo: PackageInfo = packageManager.getPackageInfo(
                    AppHolder.application.packageName, 0
                )
                val version = packageInfo.versionName
                param("version", version ?: "1.0")
                param("osType", 2)
            }.await()

            // When the response has no data, onConfigLoaded is not called and no message is shown.
            result.data?.let {
                onConfigLoaded(it)
            }

        }.handleResult { error ->
            ToastUtils.showError(error)
        }
    }


    fun loadUserInfo() {
        scopeNetLife {
            // await suspends until the response is parsed, and a request failure goes to the
            // handleResult block.
            val result = Post<BaseResult<User?>>("UserInfo").await()

            // A response without data becomes an ApiException, so handleResult shows a message
            // instead of silently keeping the cached user.
            result.data?.let {
                // The user is stored before it is applied, so the next preview shows this latest
                // copy.
                MmkvStore.put("key_user", it)
                applyUser(it)
            } ?: throw ApiException("未查询到用户信息")
        }.preview {
            // 先展示本地保存的用户信息
            MmkvStore.getParcelable("key_user", User::class.java)?.let {
                applyUser(it)
            }
        }.handleResult { error ->
            ToastUtils.showMessage(error.message)
        }
    }


    /**
     * Can run twice per load, once from the stored copy and once from the network, and each call
     * overwrites every field.
     */
    fun applyUser(user: User) {
        user.apply {
            // 加载头像
            binding.myAvatar.load(portraiturl) {
                placeholder(R.drawable.icon_default_avatar)
                // The default avatar is both placeholder and error drawable, so a missing or
                // failing URL still leaves an image.
                error(R.drawable.icon_default_avatar)
                transformations(RoundedCornersTransformation(99f))
            }
            // 设置基本信息
            binding.tvUserName.text = username
            binding.tvCompany.text = companyname

            // This is the only place the state view leaves loading.
            binding.state.showContent()
        }
    }


}
