/*
 * Wraps the PictureSelector picker for image-only gallery selection and camera capture, handing
 * results back through plain Kotlin lambdas. Each entry point configures a selector, optionally
 * attaches a UCrop-based crop engine and a Luban-based compress engine, and then calls forResult
 * to start the flow. Crop screens lock to a square, write JPEG at quality 100, and load their
 * preview bitmaps through a fresh Coil ImageLoader per request. Compression skips remote URLs and
 * renames its outputs with a CMP_ prefix. The gallery and camera paths use parallel copies of the
 * crop engine and compressor, which differ in the size threshold and in how the output path is
 * reported.
 */
package com.nornelor.android.common.pictureselector

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.allowConversionToBitmap
import coil3.request.target
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import coil3.toBitmap
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import coil3.request.ErrorResult
import coil3.request.SuccessResult

object PictureHelper {

    // 从相册选择图片，可选压缩和裁剪
    fun openGallery(
        c: Context,
        maxNum: Int,
        enableCompress: Boolean = true, // 默认启用压缩
        enableCrop: Boolean = false,    // 裁剪可选，默认禁用
        cancel: (() -> Unit) = {},
        getPhoto: (ArrayList<LocalMedia>) -> Unit,
    ) {
        // Images only, with no in-grid camera tile and preview allowed; thumbnails are drawn by
        // the shared CoilEngine, and maxNum caps how many items can be picked.
        val selector = PictureSelector.create(c)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxNum)
            .isDisplayCamera(false)
            .isPreviewImage(true)
            .setImageEngine(CoilEngine.instance)

        // Crop and compress engines are attached only when requested, and always before forResult
        // starts the picker.
        if (enableCrop) {
            selector.setCropEngine(CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                startCrop(fragment, srcUri, destinationUri, dataSource, requestCode)
            })
        }

        if (enableCompress) {
            selector.setCompressEngine(CompressFileEngine { context, source, call ->
                compressImages(context, source, call)
            })
        }

        selector.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onCancel() {
                cancel()
            }

            override fun onResult(result: ArrayList<LocalMedia>?) {
                // A null result list is dropped silently, so getPhoto only ever sees a non-null
                // list, and in that case neither callback runs.
                result?.let { getPhoto(it) }
            }
        })
    }

    private fun startCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        // Crop UI settings: white toolbar and status bar, bottom controls hidden, a fixed crop box
        // with a circular dimmed overlay and grid, and JPEG output at quality 100.
        val options = UCrop.Options().apply {
            setToolbarColor(Color.WHITE)
            setStatusBarColor(Color.WHITE)
            setHideBottomControls(true)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setCompressionQuality(100)
            setFreeStyleCropEnabled(false)
            setCircleDimmedLayer(true)
            setShowCropGrid(true)
        }

        // withAspectRatio(1f, 1f) locks the crop to a square, and with free-style cropping
        // disabled the user cannot reshape the box.
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
            .withAspectRatio(1f, 1f)
            .withOptions(options)
        uCrop.setImageEngine(UCropEngine())
        // If the fragment is no longer attached, activity is null and the crop is skipped without
        // any signal from this method.
        fragment.activity?.let {
            uCrop.start(it, fragment, requestCode)
        }
    }

    class UCropEngine : UCropImageEngine {
        override fun loadImage(
            context: Context?,
            url: Uri?,
            maxWidth: Int,
            maxHeight: Int,
            call: UCropImageEngine.OnCallbackListener<Bitmap>?
        ) {
            // Without a context the method returns and call is never invoked.
            if (context == null) return

            // A new ImageLoader is built for each call rather than using the singleton from
            // elsewhere, and allowConversionToBitmap lets the result be turned into the Bitmap
            // that UCrop expects.
            val imageLoader = ImageLoader(context)
            val request = ImageRequest.Builder(context).data(url).allowConversionToBitmap(true)
                .listener(CropRequestListener(call, maxWidth, maxHeight))
                .size(maxWidth, maxHeight)
                .build()
            imageLoader.enqueue(request)
        }

        /**
         * Draws a URL string straight into UCrop's view through the singleton loader; a null view
         * skips the load.
         */
        override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
            if (imageView == null) return
            val imageLoader = SingletonImageLoader.get(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .build()
            imageLoader.enqueue(request)
        }


        /**
         * Bridges Coil's request outcome to UCrop's callback, so each success or error ends in one
         * onCall with either a Bitmap or null.
         */
        private class CropRequestListener(
            private val call: UCropImageEngine.OnCallbackListener<Bitmap>?,
            private val maxWidth: Int,
            private val maxHeight: Int
        ) : ImageRequest.Listener {
            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                super.onSuccess(request, result)
                // toBitmap(maxWidth, maxHeight) produces a bitmap at the requested crop-preview
                // dimensions from the decoded image.
                call?.onCall(result.image.toBitmap(maxWidth, maxHeight))
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                super.onError(request, result)
                call?.onCall(null)
            }
        }
    }

    private fun compressImages(
        context: Context?,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        // Luban compresses each source, and ignoreBy(100) sets the size threshold, in KB, below
        // which a file is passed through uncompressed; the filter keeps only local image paths,
        // not http ones.
        Luban.with(context)
            .load(source)
            .ignoreBy(100)
            .filter { path ->
                PictureMimeType.isUrlHasImage(path)
                        && !PictureMimeType.isHasHttp(path)
            }
            .setRenameListener { filePath ->
                val indexOf = filePath.lastIndexOf(".")
                // Keeps the extension from the last dot, so /sdcard/DCIM/a.png gives .png and the
                // output is named by DateUtils for prefix CMP_ followed by .png; a path with no
                // dot gets .jpg.
                val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(srcPath: String?, compressFile: File?) {
                    // Reports the source path together with the absolute path of the compressed
                    // file as one key/value pair.
                    call?.onCallback(srcPath, compressFile?.absolutePath)
                }

                override fun onError(srcPath: String?, e: Throwable?) {
                    // A failed source is still reported, paired with a null output path.
                    call?.onCallback(srcPath, null)
                }
            }).launch()
    }


    /**
     * 调用相机拍照
     */
    fun openCamera(
        c: Context,
        enableCompress: Boolean = true, // 默认启用压缩
        enableCrop: Boolean = false,    // 裁剪可选，默认禁用
        cancel: (() -> Unit) = {},
        getPhoto: (ArrayList<LocalMedia>) -> Unit,
    ) {

        // On a device that reports no camera the method does nothing: no picker opens, and neither
        // cancel nor getPhoto is called.
        if (c.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {

            val selector = PictureSelector.create(c)
                .openCamera(SelectMimeType.ofImage())

            if (enableCompress) {
                // Camera shots use compressCameraImages, whose threshold is 200 instead of 100.
                selector.setCompressEngine(CompressFileEngine { context, source, call ->
                    compressCameraImages(context, source, call)
                })
            }

            if (enableCrop) {
                // 设置裁剪引擎为 UCrop
                selector.setCropEngine(CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                    startHighQualityCrop(fragment, srcUri, destinationUri, dataSource, requestCode)
                })
            }

            selector.forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onCancel() {
                    cancel()
                }

                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.let {
                        getPhoto(it)
                    }
                }
            })
        }
    }

    /**
     * 启动裁剪（JPEG 格式）
     * 使用 1:1 正方形裁剪，输出 JPEG 图片，压缩质量设为 100
     */
    fun startHighQualityCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        // Uses the same settings as startCrop but pairs them with UCropEngineAlt, and this
        // function is public so callers outside the helper can start the same square JPEG crop.
        val options = UCrop.Options().apply {
            setToolbarColor(Color.WHITE)
            setStatusBarColor(Color.WHITE)
            setHideBottomControls(true)
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setCompressionQuality(100)
            setFreeStyleCropEnabled(false)
            setCircleDimmedLayer(true)
            setShowCropGrid(true)


        }
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
            .withAspectRatio(1f, 1f)
            .withOptions(options)
        uCrop.setImageEngine(UCropEngineAlt())
        fragment.activity?.let {
            uCrop.start(it, fragment, requestCode)
        }
    }

    /**
     * UCrop 图片加载引擎
     * 用于加载裁剪图片
     */
    private class UCropEngineAlt : UCropImageEngine {
        /**
         * Loads the same way as UCropEngine: a null context returns without calling call;
         * otherwise a per-call ImageLoader decodes the Uri within maxWidth x maxHeight, and
         * CropRequestListenerAlt delivers either the Bitmap or null.
         */
        override fun loadImage(
            context: Context?,
            url: Uri?,
            maxWidth: Int,
            maxHeight: Int,
            call: UCropImageEngine.OnCallbackListener<Bitmap>?
        ) {
            if (context == null) return

            val imageLoader = ImageLoader(context)
            val request = ImageRequest.Builder(context).data(url).allowConversionToBitmap(true)
                .listener(CropRequestListenerAlt(call, maxWidth, maxHeight))
                .size(maxWidth, maxHeight)
                .build()
            imageLoader.enqueue(request)
        }

        override fun loadImage(context: Context?, url: String?, imageView: ImageView?) {
            if (imageView == null) return
            val imageLoader = SingletonImageLoader.get(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(url)
                .target(imageView)
                .build()
            imageLoader.enqueue(request)
        }
        private class CropRequestListenerAlt(
            private val call: UCropImageEngine.OnCallbackListener<Bitmap>?,
            private val maxWidth: Int,
            private val maxHeight: Int
        ) : ImageRequest.Listener {
            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                super.onSuccess(request, result)
                call?.onCall(result.image.toBitmap(maxWidth, maxHeight))
            }

            override fun onError(request: ImageRequest, result: ErrorResult) {
                super.onError(request, result)
                call?.onCall(null)
            }
        }
    }


    /**
     * 压缩相机拍照的图片
     * @param context 上下文
     * @param source 源图片数组
     * @param call 压缩回调
     */
    private fun compressCameraImages(
        context: Context?,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        // The threshold is 200 KB here versus 100 in compressImages, so camera shots up to 200 KB
        // pass through unchanged.
        Luban.with(context)
            .load(source)
            .ignoreBy(200)
            .filter { path ->
                PictureMimeType.isUrlHasImage(path)
                        && !PictureMimeType.isHasHttp(path)
            }
            .setRenameListener { filePath ->
                val indexOf = filePath.lastIndexOf(".")
                val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(srcPath: String?, compressFile: File?) {
                    // Uses File.path rather than absolutePath, so the compressed file's path is
                    // reported as the File holds it.
                    call?.onCallback(srcPath, compressFile?.path)
                }

                override fun onError(srcPath: String?, e: Throwable?) {
                    call?.onCallback(srcPath, null)
                }
            }).launch()
    }
}
