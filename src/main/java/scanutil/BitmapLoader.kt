/*
 * Decodes a picture in two passes so that a large image never has to be decoded at full size.
 */
package scanutil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.InputStream

/** Loads a picked picture (a content:// or file Uri, or a plain path) scaled down to fit a size. */
object BitmapLoader {
    /**
     * The first decode reads only the bounds, and the second decodes with a power-of-two sample.
     * Any exception, a missing file included, gives null.
     */
    fun load(context: Context, uri: Uri, maxW: Int, maxH: Int): Bitmap? = try {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        open(context, uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sample = 1
        // Doubles the sample while one more halving still leaves either side at or above its
        // limit. Example: 4000x3000 into 1000x1000; at 1, 2000 ≥ 1000 gives 2; at 2, 1000 ≥ 1000
        // gives 4; at 4, 500 and 375 stop; decoded at 1000x750.
        while (bounds.outWidth / (sample * 2) >= maxW || bounds.outHeight / (sample * 2) >= maxH) sample *= 2
        open(context, uri).use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample }) }
    } catch (e: Exception) {
        null
    }

    private fun open(context: Context, uri: Uri): InputStream? =
        if (uri.scheme == null || uri.scheme == "file") File(uri.path!!).inputStream()
        else context.contentResolver.openInputStream(uri)
}
