/*
 * Turns a network-request Throwable into a localized message from AppStrings, logs it through
 * RequestCanceller and shows it as a toast. onError does the mapping and display. handleErrorView
 * decides which exceptions go on to onError and only logs the rest. The DEFAULT companion
 * implements the interface with these default methods, so it can be passed wherever a
 * NetErrorHandler is needed.
 */
package app.feedback

import android.view.View

import app.net.AppStrings
import app.net.RequestCanceller
import androidutil.ToastUtils as ToastUtil

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.DownloadFileException
import com.drake.net.exception.HttpFailureException
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetException
import com.drake.net.exception.NetSocketTimeoutException
import com.drake.net.exception.NoCacheException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.exception.URLParseException

import java.net.UnknownHostException

/**
 * 网络错误处理接口
 */
interface NetErrorHandler {

    /**
     * 处理网络错误
     * @param e 网络异常
     */
    fun onError(e: Throwable) {
        // The first matching branch wins, so a type caught by an earlier branch never reaches a
        // broader one below it, such as NetException. The timeout text formats e.message into its
        // string, while ResponseException shows its own message unchanged.
        val msg = when (e) {
            is UnknownHostException -> NetConfig.app.getString(AppStrings.hostError)
            is URLParseException -> NetConfig.app.getString(AppStrings.urlParseError)
            is NetConnectException -> NetConfig.app.getString(AppStrings.netConnectError)
            is NetSocketTimeoutException -> NetConfig.app.getString(AppStrings.netTimeout, e.message)
            is DownloadFileException -> NetConfig.app.getString(AppStrings.downloadError)
            is ConvertException -> NetConfig.app.getString(AppStrings.convertError)
            is RequestParamsException -> NetConfig.app.getString(AppStrings.requestParamsError)
            is ServerResponseException -> NetConfig.app.getString(AppStrings.serverError)
            is NullPointerException -> NetConfig.app.getString(AppStrings.nullPointerError)
            is NoCacheException -> NetConfig.app.getString(AppStrings.noCacheError)
            is ResponseException -> e.message
            is HttpFailureException -> NetConfig.app.getString(AppStrings.httpFailure)
            is NetException -> NetConfig.app.getString(AppStrings.netError)
            else -> NetConfig.app.getString(AppStrings.otherError)
        }
        // Logging comes before the toast, so every error passed to onError is recorded whatever
        // message it maps to.
        RequestCanceller.logDebug(e)
        ToastUtil.show(msg)
    }

    /**
     * 处理带视图的网络错误
     * @param e 网络异常
     * @param view 宿主视图
     */
    fun handleErrorView(e: Throwable, view: View) {
        // Only conversion, parameter, response and null-pointer errors reach the user as a toast;
        // any other exception, such as a timeout, is logged and nothing is shown.
        when (e) {
            is ConvertException,
            is RequestParamsException,
            is ResponseException,
            is NullPointerException -> {
                // 数据解析或请求错误，交由 onError 处理
                onError(e)
            }
            else -> {
                // 其他异常仅记录日志
                RequestCanceller.logDebug(e)
            }
        }
    }

    /**
     * 默认实现
     */
    companion object DEFAULT : NetErrorHandler
}
