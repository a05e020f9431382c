/*
 * Maps each permission the app asks for to the permission objects the permissions library
 * requests, and pairs it with the texts shown to the user. Callers request toPlatform() and
 * explain it with title and description.
 */
package app.permission

import android.os.Build
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission

/**
 * 应用申请的权限：名称（提示文字用）、说明弹窗的标题与描述，以及对应的系统权限。
 */
enum class Permission(private val label: String, val title: String, val description: String) {
    CAMERA("相机", "相机权限", "用于拍照上传图片、扫描二维码"),
    LOCATION("位置", "位置权限", "用于考勤打卡和网页获取当前位置"),
    FINE_LOCATION("精确位置", "精确位置权限", "用于获取精确的打卡位置"),
    STORAGE("存储", "存储权限", "用于从相册选择图片和文件");

    /**
     * label is private in the constructor, so this accessor is its only way out.
     */
    fun label(): String = label

    fun toPlatform(): Array<IPermission> = when (this) {
        CAMERA -> arrayOf(PermissionLists.getCameraPermission())
        // LOCATION asks only for coarse location; precise location is the separate FINE_LOCATION
        // entry.
        LOCATION -> arrayOf(PermissionLists.getAccessCoarseLocationPermission())
        FINE_LOCATION -> arrayOf(PermissionLists.getAccessFineLocationPermission())
        // Android 13 起图片、视频各有读取权限，之前是外部存储读取权限
        STORAGE -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(PermissionLists.getReadMediaImagesPermission(), PermissionLists.getReadMediaVideoPermission())
        } else {
            arrayOf(PermissionLists.getReadExternalStoragePermission())
        }
    }
}
