/*
 * Empties three app-owned directories: the external cache (only while external storage is
 * mounted), the internal cache and the private "webview" directory. Each directory itself is kept
 * and only its contents are removed, depth-first. Delete results are ignored, so a file that
 * cannot be removed stays in place without any error.
 */
package cn.dordano.base.utils

import android.content.Context
import android.os.Environment

import java.io.File

/**
 * 统一管理应用所有缓存（内部缓存、外部缓存、WebView 相关目录）
 */
object DiskCacheManager {

    /**
     * 清除外部存储上的应用缓存
     * 路径：/Android/data/包名/cache/
     */
    private fun clearExternalCache(context: Context) {
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            clearDirectory(context.externalCacheDir)
        }
    }

    /**
     * 清除应用内部存储的缓存目录
     * 路径：/data/data/包名/cache/
     */
    private fun clearInternalCache(context: Context) {
        clearDirectory(context.cacheDir)
    }

    /**
     * 清除外部缓存、内部缓存以及 WebView 相关目录（包含 LocalStorage、IndexedDB 等数据）
     * WebView 路径：/data/data/包名/app_webview/
     */
    fun clearAllCache(context: Context) {
        clearExternalCache(context)
        clearInternalCache(context)

        // getDir creates the directory if it is missing, so this call can leave behind an empty
        // folder that did not exist before.
        val webViewDir = context.getDir("webview", Context.MODE_PRIVATE)
        clearDirectory(webViewDir)
    }


    /**
     * 清空目录内容（不删除目录本身）
     */
    private fun clearDirectory(dir: File?) {
        if (dir == null || !dir.exists() || !dir.isDirectory) return

        dir.listFiles()?.forEach { file ->
            deleteRecursively(file)
        }
    }

    /**
     * 递归删除文件或文件夹
     */
    private fun deleteRecursively(file: File) {
        if (file.isFile) {
            file.delete()
        } else if (file.isDirectory) {
            // Children are removed first because File.delete removes only an empty directory.
            file.listFiles()?.forEach { deleteRecursively(it) }
            file.delete()
        }
    }
}
