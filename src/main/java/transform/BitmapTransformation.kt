/*
 * Subclasses supply a key and a suspending transform, and the key alone gives each instance its
 * identity for comparison and hashing.
 */
package transform

import android.graphics.Bitmap

/**
 * Base class for a bitmap transformation identified by its cache key.
 */
abstract class BitmapTransformation {

    /**
     * Must encode every parameter that changes the output, because two instances with equal keys
     * are treated as the same transformation.
     */
    abstract fun cacheKey(): String

    abstract suspend fun transform(input: Bitmap, size: coil3.size.Size): Bitmap

    /**
     * Equality and hash use only the cache key, so equal keys count as equal.
     */
    override fun equals(other: Any?) = this === other ||
            other is BitmapTransformation && cacheKey() == other.cacheKey()

    override fun hashCode() = cacheKey().hashCode()

    override fun toString() = "${this::class.simpleName}(cacheKey=${cacheKey()})"
}
