/*
 * Hosts a WebView that loads WebUrls.getUrl() in lazyLoad and shows a progress bar that fades out
 * once loading reaches 100. initViews sets up chrome hooks, page hooks and a JavaScript bridge
 * exposed to page script as "android". The chrome hooks open a file picker, send pop-up windows to
 * a new web page and drive the progress bar. The page hooks show the bar when a page starts and
 * pass intercepted URLs to an ACTION_VIEW intent. Through the bridge, page script can route to
 * native screens with a JSON payload, go back, or report a login, which either goes home or
 * finishes this activity.
 */
package attendance

import android.content.Intent
import android.net.Uri
import android.os.Message
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts.OpenDocument
import androidutil.JsonConfig
import androidutil.setGone
import androidutil.setVisible
import cn.dordano.base.base.LazyFragment
import cn.dordano.base.ext.getActivityList
import com.nornelor.android.R
import com.nornelor.android.databinding.FragmentContactsBinding
import jsbridge.JsBridge
import jsbridge.JsRequest
import jsonutil.getBoolean
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import navigation.NavigationHelper
import router.Router
import webconfig.WebUrls
import webpage.openWebView

class WebViewFragment : LazyFragment<FragmentContactsBinding>(R.layout.fragment_contacts) {

    /**
     * One fade animation is created in initViews and reused for every page load; onDestroy cancels
     * it.
     */
    private lateinit var alphaAnimation: AlphaAnimation

    override fun initViews() {
        super.initViews()
        alphaAnimation = AlphaAnimation(1f, 0f).apply {
            duration = 500
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // Resets progress and alpha before hiding, and drops the kept fade, so the next load
                // starts from an empty, opaque bar.
                override fun onAnimationEnd(animation: Animation?) {
                    binding.progressBar.progress = 0
                    binding.progressBar.alpha = 1f
                    binding.progressBar.setGone()
                    binding.progressBar.clearAnimation()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }.apply {
            // Keeps the faded state after the animation ends, until onAnimationEnd clears it.
            fillAfter = true
        }
        // The isDialog and isUserGesture flags are ignored, so every new-window request gets a
        // throwaway WebView.
        binding.webview.setChromeListeners(onShowFileChooser = {
            filePathCallback = it
            filePickerLauncher.launch(arrayOf("*/*"))
        }, onCreateWindow = { _: WebView, isDialog: Boolean, isUserGesture: Boolean, message: Message ->
            val tempWebView = WebView(mContext)
            tempWebView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // 新窗口中的链接交给新的网页界面打开
                    mContext.openWebView(view?.title, request?.url?.toString())
                    // Returning true stops the temporary WebView from loading anything itself, so
                    // it only acts as a relay that turns the first link into a new web page.
                    return true
                }
            }
            val transport = message.obj as WebView.WebViewTransport
            transport.webView = tempWebView
            message.sendToTarget()
        }, onProgressChanged = { progress ->
            binding.progressBar.setProgress(progress, true)
            if (progress == 100) {
                // The fade starts only at exactly 100, and onAnimationEnd then resets and hides
                // the bar for the next load.
                binding.progressBar.startAnimation(alphaAnimation)
            }
        })
        binding.webview.setPageListeners(
            onPageStarted = {
                binding.progressBar.setVisible()
            },
            onInterceptUrl = {
                try {
                    // Returns true whether or not the launch works. If no app can handle the URI,
                    // the exception is printed, the link is not opened anywhere, and the WebView
                    // still does not load it.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it)).apply {
                        // NEW_TASK is added so the target app opens in its own task.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return@setPageListeners true
            })

        binding.webview.addJavascriptInterface(
            JsBridge(
                onRouteTo = { json: String ->
                    try {
                        // The payload is turned back into a JSON string and passed as the "params"
                        // extra. Any parse or routing error is caught and printed, and no
                        // navigation happens.
                        val jsRequest = JsonConfig.json.decodeFromString<JsRequest>(json)
                        val jsPayload = JsonConfig.json.encodeToString(jsRequest.payload)
                        Router.goto(jsRequest.action) {
                            putString("params", jsPayload)
                        }
                    }catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                onFinishBlankPage = {
                    NavigationHelper.goBack()
                },
                onLoginSuccess = { jsonStr: String ->
                    val jsonObject = JsonConfig.decode(jsonStr)

                    when {
                        // If isRoot is true, the app always goes home. Otherwise, any running
                        // activity whose short class name contains "Main" (for example
                        // ".MainActivity") means this activity is simply closed. If there is none,
                        // the app goes home.
                        jsonObject.getBoolean("isRoot") -> {
                            NavigationHelper.navigateHome()
                        }
                        else -> {
                            // 任务栈中已有主界面时直接关闭当前界面
                            val activityList = getActivityList().map {
                                it.componentName.shortClassName
                            }
                            val isFoundMainActivity = activityList.find { it.contains("Main") } != null
                            if (isFoundMainActivity) {
                                activity?.finish()
                            }else
                                NavigationHelper.navigateHome()
                        }
                    }
                }
            ), "android"
        )
    }

    override fun lazyLoad() {
        binding.webview.loadUrl(WebUrls.getUrl())
    }

    override fun onDestroy() {
        alphaAnimation.cancel()
        super.onDestroy()
    }

    /**
     * Set by the file chooser hook just before the picker opens, and read when the picker returns.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, as the Activity Result API requires. If the pick is cancelled, the uri is null
     * and the WebView callback receives null.
     */
    private val filePickerLauncher = registerForActivityResult(
        OpenDocument()
    ) { uri: Uri? ->

        filePathCallback?.onReceiveValue(uri?.let { arrayOf(it) })
    }
}
