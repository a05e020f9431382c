/*
 * Builds system intents for the dialer and the package installer and starts them from topActivity.
 * A failed launch is reported as false instead of being thrown.
 */
package androidutil

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import cn.dordano.base.ext.topActivity

fun Intent?.getBundleExtra(key: String): Bundle? {
    this?.let {
        return it.getBundleExtra(key)
    }
    return null
}

/**
 * 打开系统拨打电话界面
 *
 * @param phoneNumber 电话号码
 */
fun dialPhone(phoneNumber: String): Boolean {
    // Uri.encode escapes characters such as # that would otherwise end the tel: URI early.
    // ACTION_DIAL only fills in the number and does not place the call.
    return Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber)))
        .startActivitySafely()
}

fun Intent.addReadFlag(): Intent {
    return addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
}

fun installApk(uri: Uri): Boolean {
    // The read-grant flag lets the installer read the content Uri passed in.
    return Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, "application/vnd.android.package-archive")
        .addNewTaskFlag()
        .addReadFlag()
        .startActivitySafely()
}

fun Intent.addNewTaskFlag(): Intent {
    return addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

fun Intent.startActivitySafely(): Boolean {
    return try {
        topActivity.startActivity(this)
        true
    } catch (e: Exception) {
        // Any Exception, such as an ActivityNotFoundException when no app handles the intent, is
        // logged and turned into false.
        e.printStackTrace()
        false
    }
}
