package com.yalantis.ucrop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Stand-in for the uCrop fork (`com.yalantis.ucrop`, not served): the calls the picture helper
 * makes. There is no crop screen: [start] loads the picture through the image engine, cuts the
 * largest centred part of the requested aspect ratio, writes it to the destination in the chosen
 * format and quality, and hands the fragment the result a finished crop screen would
 * (`output` = the destination; a failure gives [RESULT_ERROR]).
 */
class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var ratio = 0f
    private var options = Options()
    private var engine: UCropImageEngine? = null

    fun withAspectRatio(x: Float, y: Float): UCrop = apply { ratio = x / y }

    fun withOptions(options: Options): UCrop = apply { this.options = options }

    fun setImageEngine(engine: UCropImageEngine) {
        this.engine = engine
    }

    fun start(activity: Activity, fragment: Fragment, requestCode: Int) {
        val engine = engine ?: return fragment.onActivityResult(requestCode, RESULT_ERROR, null)
        engine.loadImage(activity, source, MAX_SIZE, MAX_SIZE, object : UCropImageEngine.OnCallbackListener<Bitmap> {
            override fun onCall(data: Bitmap?) {
                val written = data?.let { runCatching { write(activity, crop(it)) }.isSuccess } == true
                if (written) {
                    fragment.onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtra("output", destination))
                } else {
                    fragment.onActivityResult(requestCode, RESULT_ERROR, null)
                }
            }
        })
    }

    private fun crop(bitmap: Bitmap): Bitmap {
        if (ratio <= 0f) return bitmap
        var width = bitmap.width
        var height = (width / ratio).toInt()
        if (height > bitmap.height) {
            height = bitmap.height
            width = (height * ratio).toInt()
        }
        return Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, (bitmap.height - height) / 2, width, height)
    }

    private fun write(activity: Activity, bitmap: Bitmap) {
        checkNotNull(activity.contentResolver.openOutputStream(destination)).use {
            check(bitmap.compress(options.format, options.quality.coerceIn(0, 100), it))
        }
    }

    /** The crop screen's settings; only the output format and quality change the result here. */
    class Options {
        internal var format = Bitmap.CompressFormat.JPEG
        internal var quality = 90

        fun setCompressionFormat(format: Bitmap.CompressFormat) {
            this.format = format
        }

        fun setCompressionQuality(quality: Int) {
            this.quality = quality
        }

        fun setToolbarColor(color: Int) {}
        fun setStatusBarColor(color: Int) {}
        fun setHideBottomControls(hide: Boolean) {}
        fun setFreeStyleCropEnabled(enabled: Boolean) {}
        fun setCircleDimmedLayer(enabled: Boolean) {}
        fun setShowCropGrid(show: Boolean) {}
    }

    companion object {
        const val RESULT_ERROR = 96
        private const val MAX_SIZE = 2048

        @JvmStatic
        fun of(source: Uri, destination: Uri, dataSource: ArrayList<String>?): UCrop = UCrop(source, destination)
    }
}
