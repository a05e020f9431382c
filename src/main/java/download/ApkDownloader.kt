/*
 * Downloads an APK in one of two ways. The first streams it with OkHttp into a side file, renames
 * that file into place, and reports progress through a cold flow running on the IO dispatcher. The
 * second hands the download to the system DownloadManager, which returns the id that cancel takes.
 */
package download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request

/** 安装包下载 */
object ApkDownloader {
    /**
     * A single client is shared by every download, so its connection pool is reused.
     */
    private val client = OkHttpClient()

    /** 下载到 file，依次发出开始、进度（0..100）、成功或失败 */
    fun download(url: String, file: File): Flow<DownloadState> = flow {
        emit(DownloadState.Start)
        try {
            // A non-2xx status is thrown as an IOException, so it ends as Failed rather than as an
            // error out of the flow.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("下载失败：${response.code}")
                val body = response.body ?: throw IOException("下载失败：无内容")
                // contentLength is -1 when the length is unknown, and the progress below then
                // stays at 0 until Success.
                val total = body.contentLength()
                // The data is written to name.part and renamed only after the last byte, so file
                // never holds part of a download.
                val part = File(file.parentFile, file.name + ".part")
                var done = 0L
                // Starts at -1, so the first read always emits, even at 0%.
                var last = -1
                part.outputStream().use { out ->
                    body.byteStream().use { input ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            out.write(buffer, 0, read)
                            done += read
                            // A whole percent: 3,500,000 of 7,000,000 bytes gives 50. done * 100
                            // is computed as a Long, so large files do not overflow it.
                            val progress = if (total > 0) (done * 100 / total).toInt() else 0
                            // Emits once for each change of the whole percent, not once for every
                            // 8 KB read.
                            if (progress != last) {
                                last = progress
                                emit(DownloadState.Progress(progress))
                            }
                        }
                    }
                }
                if (!part.renameTo(file)) throw IOException("下载失败：无法保存")
            }
            // Success is emitted only after the response is closed and the rename has succeeded.
            emit(DownloadState.Success(file))
        } catch (e: IOException) {
            // Only an IOException becomes Failed; any other exception, cancellation included, ends
            // the flow for the collector.
            emit(DownloadState.Failed(e))
        }
    }.flowOn(Dispatchers.IO)

    /** 取消系统下载器的任务 */
    fun cancel(context: Context, id: Long) {
        // A negative id counts as no task and is ignored.
        if (id >= 0) context.getSystemService(DownloadManager::class.java)?.remove(id)
    }

    /** 交给系统下载器下载到公共下载目录 */
    fun downloadBySystem(context: Context, url: String, fileName: String, description: String?): Long {
        // Saved in the public Downloads directory under fileName, with a notification that stays
        // after the download completes.
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setDescription(description)
            .setMimeType("application/vnd.android.package-archive")
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        // enqueue starts the download on its own; the id it returns is what cancel needs later.
        return context.getSystemService(DownloadManager::class.java).enqueue(request)
    }
}
