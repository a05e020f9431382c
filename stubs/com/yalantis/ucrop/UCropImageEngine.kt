package com.yalantis.ucrop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView

/** Stand-in for the uCrop fork's image engine (not served): how the crop loads its picture. */
interface UCropImageEngine {
    fun loadImage(context: Context?, url: String?, imageView: ImageView?)

    fun loadImage(context: Context?, url: Uri?, maxWidth: Int, maxHeight: Int, call: OnCallbackListener<Bitmap>?)

    interface OnCallbackListener<T> {
        fun onCall(data: T?)
    }
}
