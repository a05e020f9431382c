package aa

import android.graphics.Bitmap

/**
 * Base class for a bitmap transformation identified by its cache key.
 */
abstract class b_2 {

    abstract fun a(): String

    abstract suspend fun b(input: Bitmap, size: coil3.size.Size): Bitmap

    /**
     * Equality and hash use only the cache key, so equal keys count as equal.
     */
    override fun equals(other: Any?) = this === other ||
            other is b_2 && a() == other.a()

    override fun hashCode() = a().hashCode()

    override fun toString() = "${this::class.simpleName}(cacheKey=${a()})"
}
