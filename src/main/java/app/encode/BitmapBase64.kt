/*
 * Encodes a bitmap for upload as a single-line Base64 string of its JPEG, compressed at quality 80
 * of 100.
 */
package app.encode

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/** The bitmap as a JPEG, Base64-encoded without line breaks (a punch's photobase64). */
fun Bitmap.base64(): String {
    val bytes = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 80, bytes)
    return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)
}
