/*
 * Fields an update prompt reads, whatever type implements them.
 */
package model

/** 版本更新信息 */
interface UpdateInfo {
    /** 是否强制更新 */
    val isForceUpdate: Boolean
    val versionName: String?
    val updateContent: String?
    /** 安装包下载地址 */
    val url: String?
    /** 安装包文件名 */
    val apkName: String?
}
