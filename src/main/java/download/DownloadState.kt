/*
 * Stages of a file download: started, progress as an Int, then the downloaded File or the
 * Throwable that ended it.
 */
package download

import java.io.File

/** 下载状态 */
sealed class DownloadState {
    data object Start : DownloadState()
    data class Progress(val progress: Int) : DownloadState()
    data class Success(val file: File) : DownloadState()
    data class Failed(val throwable: Throwable) : DownloadState()
}
