package com.nornelor.android.entity

import kotlinx.serialization.Serializable
import model.UpdateInfo

/** 应用配置：接口域名与版本更新信息 */
@Serializable
data class AppConfig(
    /** 接口域名 */
    val domain: String = "",
    /** 是否有新版本 */
    val hasUpdate: Boolean = false,
    override val isForceUpdate: Boolean = false,
    override val versionName: String? = null,
    override val updateContent: String? = null,
    override val url: String? = null,
    override val apkName: String? = null,
) : UpdateInfo
