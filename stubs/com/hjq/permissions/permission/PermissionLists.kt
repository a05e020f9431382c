/*
 * Each getter wraps one platform permission name in a Named value that carries nothing but that
 * name.
 */
package com.hjq.permissions.permission

import android.Manifest
import com.hjq.permissions.permission.base.IPermission

/** Stand-in for XXPermissions' `PermissionLists` (not served): the permissions the app asks for. */
object PermissionLists {
    private data class Named(private val name: String) : IPermission {
        override fun getPermissionName() = name
    }

    @JvmStatic fun getCameraPermission(): IPermission = Named(Manifest.permission.CAMERA)
    @JvmStatic fun getAccessCoarseLocationPermission(): IPermission = Named(Manifest.permission.ACCESS_COARSE_LOCATION)
    @JvmStatic fun getAccessFineLocationPermission(): IPermission = Named(Manifest.permission.ACCESS_FINE_LOCATION)
    @JvmStatic fun getReadMediaImagesPermission(): IPermission = Named(Manifest.permission.READ_MEDIA_IMAGES)
    @JvmStatic fun getReadMediaVideoPermission(): IPermission = Named(Manifest.permission.READ_MEDIA_VIDEO)
    @JvmStatic fun getReadExternalStoragePermission(): IPermission = Named(Manifest.permission.READ_EXTERNAL_STORAGE)
}
