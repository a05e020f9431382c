/*
 * Holds string resource ids, not texts: each value is an Int from R.string. The text is resolved
 * from a context wherever it is shown, so changing a message means editing the string resources.
 */
package app.net

import com.nornelor.android.R

/** The texts of the network errors and the loading dialog. */
object AppStrings {
    val hostError = R.string.net_host_error
    val urlParseError = R.string.net_url_parse_error
    val netConnectError = R.string.net_connect_error
    val netTimeout = R.string.net_timeout
    val downloadError = R.string.net_download_error
    val convertError = R.string.net_convert_error
    val requestParamsError = R.string.net_request_params_error
    val serverError = R.string.net_server_error
    val nullPointerError = R.string.net_null_pointer_error
    val noCacheError = R.string.net_no_cache_error
    val httpFailure = R.string.net_http_failure
    val netError = R.string.net_error
    val otherError = R.string.net_other_error
    val progressMessage = R.string.net_progress_message
}
