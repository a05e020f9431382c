package com.hjq.permissions.permission.base

/** Stand-in for XXPermissions' permission type (not served): one platform permission by name. */
interface IPermission {
    fun getPermissionName(): String
}
