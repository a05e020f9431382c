/*
 * Asks for runtime permissions through XXPermissions and sends the result to one of three paths.
 * The app's Permission values are expanded to platform permissions and sent as one request. While
 * the system prompt is up, a description popup is shown, and its dismissal is delayed so it is not
 * closed between two prompts. If nothing is denied, success runs. If the grouped list counts as
 * do-not-ask-again, the user is offered a settings dialog. Otherwise denied runs and a toast names
 * the refused permissions, with labels built by describePermissions.
 */
package app.support

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cn.dordano.base.popup.showConfirm
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission
import splitscreen.SplitCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.permission.Permission
import com.hjq.permissions.permission.PermissionLists
import app.permission.PermissionDescPopup
import androidutil.ToastUtils

internal object PermissionHelper {
    /** Asks for [permissions] with their description popup; [granted] when all are given. */
    @JvmName("requestFor")
    fun request(activity: AppCompatActivity, permissions: Array<Permission>, denied: () -> Unit = {}, granted: () -> Unit) =
        activity.request(permissions, denied, granted)

    fun AppCompatActivity.request(
        permissions: Array<Permission>,
        denied: () -> Unit = {},
        success: () -> Unit
    ) {
        // Set when a request ends; a new start within the delay keeps the popup from being dismissed
        var lastCleared = false
        val desc = PermissionDescPopup(this, *permissions)
        // One app permission can expand to several platform permissions.
        val grouped = permissions.flatMap { it.toPlatform().asList() }
        XXPermissions.with(this)
            .permissions(grouped)
            .description(object : SplitCallback {
                override fun onSplitsChanged(activity: Activity, requestList: List<*>) {
                    lastCleared = false
                    this@request.lifecycleScope.launch {
                        delay(200L)
                        // The popup appears 200 ms after each new prompt starts.
                        desc.showPopupWindow()
                    }
                }

                override fun onSplitsPending(
                    activity: Activity,
                    requestList: List<*>,
                    continueRequestRunnable: Runnable,
                    breakRequestRunnable: Runnable
                ) {
                    // The request always goes on at once; the break runnable is never used.
                    continueRequestRunnable.run()
                }

                override fun onSplitsCleared(activity: Activity, requestList: List<*>) {
                    lastCleared = true
                    this@request.lifecycleScope.launch {
                        delay(200L)
                        // Suppose a prompt clears at t=0 and the next starts at t=100. The flag is
                        // false again by t=200, so the popup stays open.
                        if (lastCleared) {
                            desc.dismiss()
                        }
                    }
                }
            })
            .request { granted, deniedList ->
                if (deniedList.isEmpty()){
                    success()
                } else {
                    // When isDoNotAskAgainPermissions is true for the grouped list, the user is offered
                    // settings for the denied ones and denied is not called.
                    if (XXPermissions.isDoNotAskAgainPermissions(this, grouped)){
                        showSettingsDialog(
                            content = "您已禁止授予星河应用 ${describePermissions(deniedList)} 权限，" +
                                    "可能会造成功能不可用，如需使用请到设置授予相应权限",
                            confirm = {
                                XXPermissions.startPermissionActivity(this, deniedList)
                            }
                        )
                    } else{
                        // denied runs before the toast and only on this branch.
                        denied()
                        ToastUtils.show("您已禁止授予星河应用 ${describePermissions(deniedList)} 权限")
                    }
                }
            }
    }

    fun AppCompatActivity.showSettingsDialog(content: String, confirm: () -> Unit) {
        showConfirm(
            this,
            content = content,
            leftStr = "取消",
            rightStr = "前往设置",
            confirm = confirm
        )
    }

    /**
     * Builds a "、"-separated list of labels for the given platform permissions, in input order.
     * Entries that match none of the branches are skipped, and an empty list gives "". Any one of
     * the three media or storage permissions adds the storage label. If more than one is present,
     * that label is added once for each. For example, camera and fine location give the camera
     * label, then "、", then the fine-location label.
     */
    fun describePermissions(permissions: List<*>): String {
        val sb = StringBuilder()
        for (permission in permissions) {
            when{
                permission == PermissionLists.getCameraPermission() ->{
                    // The separator is added only once a label has been written, so the first
                    // label has none in front of it.
                    sb.takeIf { !it.isBlank() }?.append("、")
                    sb.append(Permission.CAMERA.label())
                }
                permission == PermissionLists.getAccessCoarseLocationPermission() ->{
                    sb.takeIf { !it.isBlank() }?.append("、")
                    sb.append(Permission.LOCATION.label())
                }
                permission == PermissionLists.getAccessFineLocationPermission() ->{
                    sb.takeIf { !it.isBlank() }?.append("、")
                    sb.append(Permission.FINE_LOCATION.label())
                }
                permission == PermissionLists.getReadMediaImagesPermission() || permission == PermissionLists.getReadMediaVideoPermission() || permission == PermissionLists.getReadExternalStoragePermission() -> {
                    sb.takeIf { !it.isBlank() }?.append("、")
                    sb.append(Permission.STORAGE.label())
                }
            }
        }
        return sb.toString()
    }
}
