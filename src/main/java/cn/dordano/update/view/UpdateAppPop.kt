/*
 * Shows an app-update dialog built from an UpdateInfo, then downloads, tracks and installs the new
 * APK. Tapping upgrade either opens the app market (when there is no URL) or requests media
 * permissions; once all are granted, downloadApk starts a coroutine that collects ApkDownloader
 * states into DownloadStateCollector, which drives the progress bar and button. Failures from the
 * coroutine, the permission request or the install intent go to fallbackDownload, which hands the
 * URL to the system downloader. The caller's onFailed can suppress that fallback for the
 * permission and install paths. The coroutine scope is cancelled when the dialog closes.
 */
package cn.dordano.update.view

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import cn.dordano.base.popup.showConfirm
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import cn.dordano.base.R
import cn.dordano.base.databinding.PopUpdateAppBinding
import model.UpdateInfo
import download.ApkDownloader
import download.DownloadState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import java.io.File
import razerdp.basepopup.BasePopupWindow
import androidutil.setThrottledClickListener as doClick
import androidutil.toast

/**
 * Returning true from onFailed marks the failure as handled and skips fallbackDownload; the
 * default returns false, so the fallback runs.
 */
class UpdateAppPop<T : UpdateInfo>(
    val act: AppCompatActivity,
    val info: T,
    val onFailed: () -> Boolean = { false }
) : BasePopupWindow(act) {

    // Passed to ApkDownloader.cancel in fallbackDownload before the system downloader takes over.
    private var notificationId = -1L
    private var binding: PopUpdateAppBinding
    // Main dispatcher lets the collector touch views directly; SupervisorJob keeps one failed
    // launch from cancelling the scope; uncaught errors from downloadApk go straight to
    // fallbackDownload without consulting onFailed.
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob()) + CoroutineExceptionHandler { _, throwable ->
        fallbackDownload(throwable)
    }

    init {
        // Binding must come after setContentView, since contentView only exists from then on.
        setContentView(R.layout.pop_update_app)
        binding = PopUpdateAppBinding.bind(contentView)
        setPopupGravity(Gravity.CENTER)
        setShowAnimation(AnimationUtils.loadAnimation(act, R.anim.popup_show))
        setDismissAnimation(AnimationUtils.loadAnimation(act, R.anim.popup_dismiss))
        // Outside taps never dismiss, even for optional updates.
        setOutSideDismiss(false)
        // For a forced update there is no back press and no close icon, so upgrading is the only
        // way forward.
        if (info.isForceUpdate) {
            setBackPressEnable(false)
            setOutSideTouchable(false)
            hideView(binding.ivUpdatePopClose)
        } else {
            showView(binding.ivUpdatePopClose)?.doClick {
                // Cancels any in-flight download before dismissing; onDismiss cancels again, which
                // is a no-op on an already cancelled scope.
                scope.cancel()
                dismiss()
            }
        }

        binding.tvUpdateTitle.text = "是否升级到%s版本？".format(info.versionName)
        binding.tvUpdateInfo.movementMethod = ScrollingMovementMethod()
        binding.tvUpdateInfo.text = info.updateContent
        binding.btnUpgrade.doClick {
            // A null or blank URL takes the app-market branch. The try only catches failures
            // raised synchronously while requesting permission; download errors reach the scope's
            // handler instead.
            info.url?.takeIf { it.isNotBlank() }?.let { url ->
                try {
                    requestStoragePermission(url)
                } catch (e: Exception) {
                    if (!onFailed()) {
                        fallbackDownload(e)
                    }
                }
            } ?: run {
                toast("下载地址为空，即将跳转应用市场")
                openAppMarket()
            }
        }
    }
    /**
     * 获取安装包保存路径
     */
    private fun getApkFile(): File {
        var path = ""
        // Uses external cache when storage is mounted or not removable, falling back to public
        // Downloads if that path is null, blank or threw; otherwise uses internal cache.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED || !Environment.isExternalStorageRemovable()) {
            try {
                act.externalCacheDir?.absolutePath?.let { path = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (path.isNullOrBlank()) {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
            }
        } else {
            path = act.cacheDir.absolutePath
        }
        // mkdir creates a single level, and its result is not checked.
        var file = File(path + File.separator + "apk")
        if (!file.exists()) {
            file.mkdir()
        }
        // Taking File(...).name drops any directory parts, so "../x/a.apk" becomes "a.apk"; a null
        // apkName becomes "null" through the template. The require then throws
        // IllegalArgumentException unless the file sits directly in the apk folder.
        val apkFile = File(file, File("${info.apkName}").name)
        require(apkFile.canonicalFile.parentFile == file.canonicalFile) { "Invalid apk name" }
        return apkFile
    }

    private fun downloadApk(url: String) {
        // getApkFile runs inside the coroutine, so its exceptions also reach the scope's handler
        // and fallbackDownload.
        scope.launch {
            val apkFile = getApkFile()
            ApkDownloader.download(url, apkFile)
                .collect(DownloadStateCollector())
        }
    }

    private fun requestStoragePermission(url: String) {
        // The download starts only if all three media permissions are granted.
        XXPermissions.with(act)
            .permission(
                "android.permission.READ_MEDIA_VIDEO",
                "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_MEDIA_IMAGES"
            )
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    // If the user chose not to be asked again, a dialog offers to open the
                    // permission settings; otherwise only a toast is shown.
                    if (doNotAskAgain) {
                        showConfirm(
                            act,
                            content = "您需要去应用程序设置当中手动开启权限",
                            leftStr = "不用了",
                            rightStr = "去开启"
                        ) {
                            XXPermissions.startPermissionActivity(
                                act,
                                "android.permission.READ_MEDIA_VIDEO",
                                "android.permission.READ_MEDIA_AUDIO",
                                "android.permission.READ_MEDIA_IMAGES"
                            )
                        }
                    } else {
                        toast("开启存储权限才能下载安装包")
                    }
                }

                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // A partial grant does nothing.
                    if (allGranted) {
                        downloadApk(url)
                    }
                }
            })
    }

    // Logs and toasts, then if the URL is non-blank cancels the notification and passes the URL,
    // "temp.apk" and updateContent to the system downloader. Any exception here ends with just a
    // toast.
    private fun fallbackDownload(e: Throwable) {
        try {
            e.printStackTrace()
            toast("下载失败，正在尝试使用系统下载器，请稍等")
            info.url?.takeIf { it.isNotBlank() }?.let { url ->
                ApkDownloader.cancel(context, notificationId)
                ApkDownloader.downloadBySystem(context, url, "temp.apk", info.updateContent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toast("更新失败，请重试")
        }
    }

    // Returns the same view so a click listener can be chained; null views are ignored.
    private fun showView(view: View?): View? {
        if (view?.visibility != View.VISIBLE) {
            view?.visibility = View.VISIBLE
        }
        return view
    }

    private fun hideView(view: View?) {
        if (view?.visibility != View.GONE) {
            view?.visibility = View.GONE
        }
    }

    private fun openAppMarket() {
        // The intent is resolved first, so startActivity is only attempted when some market app
        // can handle the market URI.
        val uri = Uri.parse("market://details?id=" + context.applicationContext.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val resolveInfos =
            context.applicationContext.packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
        if (resolveInfos.isNotEmpty()) {
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            toast("未检测到手机有应用市场")
        }
    }

    // Receives download states one at a time on the main thread and mirrors them in the dialog.
    private inner class DownloadStateCollector : FlowCollector<DownloadState> {
        override suspend fun emit(state: DownloadState) {
            handleState(state)
        }

        private fun handleState(state: DownloadState) {
            when (state) {
                is DownloadState.Start -> {
                    // Resets the bar and swaps the upgrade button for it.
                    toast("开始下载...")
                    binding.progress.progress = 0
                    showView(binding.progress)
                    hideView(binding.btnUpgrade)
                }

                is DownloadState.Progress -> {
                    binding.progress.progress = state.progress
                }

                is DownloadState.Success -> {
                    // If the file exists, the button is rebound to install so the user can reopen
                    // the installer, and the installer is launched at once; if it is missing, the
                    // bar stays at 100 with the button hidden.
                    toast("下载完成，正在安装")
                    binding.progress.progress = 100
                    val file = state.file
                    if (file.exists()) {
                        hideView(binding.progress)
                        binding.btnUpgrade.text = "安装"
                        binding.btnUpgrade.doClick {
                            installApk(file)
                        }
                        showView(binding.btnUpgrade)
                        installApk(file)
                    }
                }

                is DownloadState.Failed -> {
                    // The button reappears with its earlier click listener, so tapping it starts
                    // that action again.
                    toast(state.throwable.message)
                    binding.progress.progress = 0
                    hideView(binding.progress)
                    binding.btnUpgrade.text = "重试"
                    showView(binding.btnUpgrade)
                }
            }
        }
    }

    /** 安装 APK */
    private fun installApk(file: File) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // FileProvider.getUriForFile throws if the authority does not match a declared
            // provider or the file is outside its paths; that error is caught below and may
            // trigger the fallback.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            val apkUri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".fileProvider", file)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            context.startActivity(intent)
        } catch (e: Exception) {
            if (!onFailed()) {
                fallbackDownload(e)
            }
        }
    }

    // Stops collection so no state update reaches the binding after the dialog is gone.
    override fun onDismiss() {
        scope.cancel()
        super.onDismiss()
    }
}
