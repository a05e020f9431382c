/*
 * A bottom-anchored popup that collects a photo and a remark and hands both to onConfirm. Tapping
 * the photo view opens the picker for one item, shows the picked image with rounded corners and
 * stores its Base64 text in photoPath. The confirm button reads that shared state and calls
 * onConfirm only when both the remark and photoPath are non-blank. It then dismisses the popup.
 */
package com.nornelor.android.attendance

import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import coil3.request.transformations
import com.nornelor.android.R
import com.nornelor.android.common.pictureselector.PictureHelper
import com.nornelor.android.databinding.PopPhotoPunchingBinding
import androidutil.setThrottledClickListener as doClick
import androidutil.dp
import androidutil.toast
import app.encode.base64
import razerdp.basepopup.BasePopupFlag
import razerdp.basepopup.BasePopupWindow
import coil3.transform.RoundedCornersTransformation

/**
 * 拍照打卡
 */
internal class PhotoPunchingPop(
    private val activity: AppCompatActivity,
    private val title: String,
    onConfirm: ((String, String) -> Unit)
)
    : BasePopupWindow(activity) {

    private val binding: PopPhotoPunchingBinding

    init {
        setContentView(R.layout.pop_photo_punching)
        // contentView only exists after setContentView, so binding must be created after that
        // call.
        binding = PopPhotoPunchingBinding.bind(contentView)
        setPopupGravity(Gravity.BOTTOM)
        setShowAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_up))
        setDismissAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_down))
        setOverlayNavigationBar(true)
        setOverlayNavigationBarMode(BasePopupFlag.OVERLAY_MASK)
        setKeyboardAdaptionMode(FLAG_KEYBOARD_ALIGN_TO_ROOT)

        binding.tvTitle.text = title
        binding.btnPunchingWithPhoto.doClick {
            // The remark is checked first, so with both fields missing the user sees the remark
            // toast, not the photo toast.
            if (binding.etRemark.text.toString().isBlank()) {
                toast("请输入修正说明")
                return@doClick
            }
            // A blank photoPath counts as no photo, the same as null.
            val path = photoPath?.takeUnless { it.isBlank() }
            if (path != null) {
                onConfirm(path, binding.etRemark.text.toString())
                dismiss()
            } else {
                toast("请先拍照")
            }
        }

        binding.ivTakePhoto.doClick {
            // The picker is asked for one item, so only it[0] is read.
            PictureHelper.openGallery(context, 1) {
                try {
                    // The compressed file is used when present, otherwise the original file.
                    val bitmap = BitmapFactory.decodeFile(if (it[0].isCompressed()) it[0].compressPath else it[0].realPath)
                    val imageLoader = SingletonImageLoader.get(binding.ivTakePhoto.context)
                    val req = ImageRequest.Builder(binding.ivTakePhoto.context)
                        .data(bitmap)
                        .target(binding.ivTakePhoto)
                        .transformations(RoundedCornersTransformation(8.dp.toFloat()))
                        .build()
                    imageLoader.enqueue(req)
                    // photoPath is set only after the image request is queued, so if an exception
                    // is thrown earlier, the previous value stays.
                    photoPath = bitmap.base64()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * This initializer runs after init, but the click lambdas only read or write it later, on
     * taps.
     */
    private var photoPath: String? = null
}
