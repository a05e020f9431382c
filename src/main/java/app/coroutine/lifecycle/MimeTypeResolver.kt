/*
 * Maps a file extension, or the extension at the end of a URL, to a MIME type through Coil's
 * MimeTypeMap, and gives null for blank input.
 */
package app.coroutine.lifecycle

import java.util.Locale

/**
 * 根据文件扩展名或url获取MIME类型
 * */
object MimeTypeResolver {
    @OptIn(coil3.annotation.InternalCoilApi::class)
    fun getMimeType(input: String): String? {
        if (input.isBlank()) return null

        val normalized = input.lowercase(Locale.ROOT)
        // 优先从映射中取，找不到再使用备用查找
        return coil3.util.MimeTypeMap.getMimeTypeFromExtension(normalized)
    }

    fun getMimeTypeFromUrl(
        url: String
    ): String? {
        // Example: "img/photo.JPG?w=1#top" becomes "photo.JPG", and its extension is looked up as
        // "jpg". A name without a dot yields "" and therefore null.
        if (url.isBlank()) return null
        // 去除常见 URL 结构：#fragment / ?query / / path
        return getMimeType(
            url.substringBeforeLast('#')
                .substringBeforeLast('?')
                .substringAfterLast('/')
                .substringAfterLast('.', "")
        )
    }
}
