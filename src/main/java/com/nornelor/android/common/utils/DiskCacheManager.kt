/*
 * Deletes and measures the app's cache-like directories: the internal cache, the external cache
 * when external storage is mounted, and the private "webview" directory, with a separate call for
 * the files directory. Every clear call goes through clearDirectory, which empties a directory but
 * keeps it, and deleteRecursively removes each child depth first. getFormattedCacheSize sums the
 * same three directories with getDirSize and turns the byte total into a KB or MB string through
 * formatSize.
 */
package com.nornelor.android.common.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat

object DiskCacheManager {

    // 清除外部缓存中的文件（sd卡缓存）  /storage/emulated/0/Android/data/<pckname>/cache
    fun Context.clearExternalCache() {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            clearDirectory(externalCacheDir)
        }
    }

    // 清除内部缓存中的文件（手机内存缓存） /data/data/<pckname>/cache
    fun Context.clearInternalCache() {
        clearDirectory(cacheDir)
    }

    // 工具函数，删除指定目录下的所有内容
    fun clearDirectory(directory: File?) {
        // Does nothing when the directory is null, missing or not a directory, or when listing
        // returns null or no entries; the directory itself is never deleted.
        directory?.takeIf { it.exists() && it.isDirectory }
            ?.listFiles()
            ?.takeIf { it.isNotEmpty() }
            ?.forEach { deleteRecursively(it) }
    }

    // 清除 /data/data/<pckname>/files 中的文件
    fun Context.cleanFiles() {
        clearDirectory(filesDir)
    }

    // 清除应用程序的所有缓存
    fun Context.clearAllCache() {
        clearExternalCache()
        clearInternalCache()
        clearDirectory(getDir("webview", Context.MODE_PRIVATE))
    }

    /**
     * The JvmName keeps this Context-parameter method from clashing on the JVM with the extension
     * function of the same name, which compiles to the same name and parameter type.
     */
    @JvmName("clearAllCacheOf")
    fun clearAllCache(context: Context) = context.clearAllCache()

    @JvmName("getFormattedCacheSizeOf")
    fun getFormattedCacheSize(context: Context, filterMinCache: Boolean) = context.getFormattedCacheSize(filterMinCache)

    fun Context.getFormattedCacheSize(filterMinCache: Boolean):String{
        val paths=arrayOf(
            cacheDir.absolutePath,// 内部缓存目录
            externalCacheDir?.absolutePath?:"", // 外部缓存目录
            getDir("webview", Context.MODE_PRIVATE).absolutePath
        )

        var totalSize = 0L
        paths.forEach {path->
            val file = File(path)
            totalSize += getDirSize(file)
        }
        // The total is truncated to whole KB before the check, so with filterMinCache set anything
        // under 51,200 bytes gives an empty string; for example, 51,199 bytes is 49 KB and returns
        // "".
        return if (filterMinCache && totalSize / 1024 < 50) "" else formatSize(totalSize)
    }

    // 获取文件大小
    fun getDirSize(dir: File?): Long {
        if (dir == null) {
            return 0
        }
        if (!dir.isDirectory) {
            return 0
        }
        var dirSize: Long = 0
        dir.listFiles()?.forEach {
            if (it.isFile) { // 求文件大小
                dirSize += it.length()
            } else if (it.isDirectory) { // 递归调用
                // A subdirectory adds the value length() reports for the directory entry itself,
                // then the sizes of its contents.
                dirSize += it.length()
                dirSize += getDirSize(it)
            }
        }
        return dirSize
    }

    /**
     * 格式化单位
     */
    fun formatSize(size: Long): String {
        if (size <= 0) return "0 KB";
        val df: NumberFormat = DecimalFormat("##.##")
        // Float division keeps fractions: 1,536 bytes becomes 1.5 and prints "1.5 KB", while
        // 1,048,576 bytes reaches 1024 KB and prints "1 MB".
        val kbSize = size / 1024f // 将字节大小转换为KB
        return if (kbSize < 1024) { // 如果小于1024KB，则以KB为单位返回
            "${df.format(kbSize)} KB"
        } else { // 如果大于等于1024KB，以MB为单位返回
            "${df.format(kbSize / 1024)} MB"
        }
    }

    /**
     * 递归删除
     */
    fun deleteRecursively(file: File) {
        if (file.isFile) {
            file.delete()
        } else if (file.isDirectory) {
            // Children go first because a directory can only be deleted once it is empty; the
            // results of failed deletes are ignored.
            file.listFiles()?.forEach { deleteRecursively(it) }
            file.delete()
        }
    }
}
