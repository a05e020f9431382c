/*
 * Loads images for the PictureSelector picker through Coil's process-wide singleton loader. Each
 * picker call becomes an ImageRequest aimed at the given ImageView and is enqueued asynchronously.
 * The thumbnail paths share a placeholder and 8-pixel rounded corners, and they differ only in
 * decode size, which is either fixed or given by the caller. The companion exposes one shared
 * instance, so every caller hands the picker the same engine object.
 */
package com.nornelor.android.common.pictureselector

import android.content.Context
import android.widget.ImageView
import coil3.transform.RoundedCornersTransformation
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import com.luck.picture.lib.R
import com.luck.picture.lib.engine.ImageEngine
import kotlin.LazyThreadSafetyMode

/**
 * 自定义 Coil 图片加载器：实现 ImageEngine 接口，用于 PictureSelector 图片加载
 */
class CoilEngine : ImageEngine {
    
    override fun loadImage(context: Context, url: String?, imageView: ImageView?) {
        // A null view means there is nothing to draw into, so the call returns without loading;
        // the context parameter is unused, and the view's own context drives both the loader and
        // the request.
        if (imageView == null) return
        val imageLoader = SingletonImageLoader.get(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .build()
        imageLoader.enqueue(request)
    }

    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String?,
        maxWidth: Int,
        maxHeight: Int
    ) {
        val imageLoader = SingletonImageLoader.get(imageView.context)
        // Sizing the request to maxWidth x maxHeight keeps the decoded image near that bound
        // instead of at the source's full resolution.
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .size(maxWidth, maxHeight)
            .placeholder(R.drawable.ps_ic_placeholder)
            .transformations(RoundedCornersTransformation(8f))
            .build()
        imageLoader.enqueue(request)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        val imageLoader = SingletonImageLoader.get(imageView.context)
        // Album covers use a fixed 180x180 decode size, while grid cells below use 200x200.
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .size(180, 180)
            .placeholder(R.drawable.ps_ic_placeholder)
            .transformations(RoundedCornersTransformation(8f))
            .build()
        imageLoader.enqueue(request)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        val imageLoader = SingletonImageLoader.get(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(url)
            .target(imageView)
            .size(200, 200)
            .placeholder(R.drawable.ps_ic_placeholder)
            .transformations(RoundedCornersTransformation(8f))
            .build()
        imageLoader.enqueue(request)
    }

    /**
     * Both hooks are left empty, so enqueued loads carry on whatever the picker asks here.
     */
    override fun pauseRequests(context: Context?) {
    }

    override fun resumeRequests(context: Context?) {
    }

    companion object {
        /**
         * In SYNCHRONIZED mode the engine is built once even under concurrent first access, and
         * every later read returns that same object.
         */
        val instance: CoilEngine by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createInstance()
        }

        private fun createInstance(): CoilEngine {
            return CoilEngine()
        }
    }
}
