package request

/**
 * 下载文件保存目录
 */
@JvmInline
value class DownloadFileDir(val value: String)
