/*
 * Implements CachePolicy, treating a requested ImageSize as large when both of its sides exceed
 * 100 pixels.
 */
package app.coroutine.lifecycle

import size.ImageSize
import size.SizeDimension

/**
 * 自定义缓存策略：
 * - 宽和高都大于100像素时视为大图（非像素尺寸按无限大处理）
 */
class ImageSizeCachePolicy(util: coil3.util.b_2?) : CachePolicy {
    companion object {
        private const val MIN_SIZE = 100
    }

    override fun isLargeImage(request: ImageSize): Boolean {
        val width = (request.width as? SizeDimension.Exact)?.value ?: Int.MAX_VALUE
        val height = (request.height as? SizeDimension.Exact)?.value ?: Int.MAX_VALUE
        // The comparison is strict: 100x500 is not large, while a width of 200 with a non-exact
        // height is large.
        return width > MIN_SIZE && height > MIN_SIZE
    }

    override fun isDiskCacheEnabled(): Boolean = coil3.util.a_2.a.b(null)
}
