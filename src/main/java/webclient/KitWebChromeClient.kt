/*
 * Routes WebView chrome events to optional callbacks that a screen sets after construction. Each
 * setter replaces its field, and null clears it. Without a callback, file choosing, new windows
 * and location prompts fall back to WebView's own handling, while title, progress and close only
 * run the base method. Events that arrive before a setter is called get that default.
 */
package webclient

import android.net.Uri
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * WebKit 的 WebChromeClient：文件选择（只收图片或要拍照时走相册/相机选择）、新窗口、H5 定位权限、
 * 标题、进度和关闭窗口，交给页面设置的回调；没有回调时按 WebView 默认处理。
 */
class KitWebChromeClient : WebChromeClient() {
    /**
     * The picker gets the ValueCallback and has to invoke it, with null on cancel, or WebView will
     * not ask for a file again.
     */
    private var filePicker: ((ValueCallback<Array<Uri>>?) -> Unit)? = null
    private var photoPicker: ((ValueCallback<Array<Uri>>?) -> Unit)? = null
    private var onCreateWindow: ((WebView, Boolean, Boolean, Message) -> Unit)? = null
    private var requestLocationPermission: ((String?, GeolocationPermissions.Callback?) -> Unit)? = null
    private var onReceivedTitle: ((String?) -> Unit)? = null
    private var onProgressChanged: ((Int) -> Unit)? = null
    private var closeWindow: (() -> Unit)? = null

    fun setFilePicker(callback: ((ValueCallback<Array<Uri>>?) -> Unit)?) {
        filePicker = callback
    }

    fun setPhotoPicker(callback: ((ValueCallback<Array<Uri>>?) -> Unit)?) {
        photoPicker = callback
    }

    fun setOnCreateWindow(callback: ((WebView, Boolean, Boolean, Message) -> Unit)?) {
        onCreateWindow = callback
    }

    fun setRequestLocationPermission(callback: ((String?, GeolocationPermissions.Callback?) -> Unit)?) {
        requestLocationPermission = callback
    }

    fun setOnReceivedTitle(callback: ((String?) -> Unit)?) {
        onReceivedTitle = callback
    }

    fun setOnProgressChanged(callback: ((Int) -> Unit)?) {
        onProgressChanged = callback
    }

    fun setCloseWindow(callback: (() -> Unit)?) {
        closeWindow = callback
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // Blank entries are dropped, so an input with no accept attribute counts as having no
        // types.
        val types = fileChooserParams?.acceptTypes.orEmpty().filter { it.isNotBlank() }
        // Photo mode applies when capture is requested or every type is an image; an empty list
        // alone is never photo. Example: image/png and image/jpeg give photo mode, while image/png
        // with application/pdf gives the file picker.
        val photo = fileChooserParams?.isCaptureEnabled == true ||
            (types.isNotEmpty() && types.all { it.startsWith("image/") })
        // In photo mode photoPicker is preferred and filePicker is the fallback; with neither,
        // false leaves the request to WebView's default.
        val picker = (if (photo) photoPicker else null) ?: filePicker ?: return false
        picker(filePathCallback)
        return true
    }

    /**
     * Returning true hands resultMsg to the callback, which must send it with a new WebView for
     * the window to open; false refuses the window.
     */
    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val callback = onCreateWindow ?: return false
        callback(view, isDialog, isUserGesture, resultMsg)
        return true
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
        // invoke returns Unit, never null, so the elvis reaches the base class only when no
        // callback is set.
        requestLocationPermission?.invoke(origin, callback)
            ?: super.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // The base class runs first and then the callback, which may receive a null title.
        super.onReceivedTitle(view, title)
        onReceivedTitle?.invoke(title)
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        onProgressChanged?.invoke(newProgress)
    }

    override fun onCloseWindow(window: WebView?) {
        super.onCloseWindow(window)
        closeWindow?.invoke()
    }
}
