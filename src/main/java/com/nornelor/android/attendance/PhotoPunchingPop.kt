package com.nornelor.android.attendance

import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import coil.Coil
import coil.request.ImageRequest
import com.nornelor.android.R
import com.nornelor.android.common.pictureselector.PictureSelectorHelper
import databinding.ViewPhotoPunchingBinding
import ext.doClick
import ext.dp2px
import ext.toast
import image.encodeBitmap
import razerdp.basepopup.BasePopupWindow
import w6.a_2

/**
 * 拍照打卡
 */
internal class PhotoPunchingPop(
    private val activity: AppCompatActivity,
    private val title: String,
    onConfirm: ((String, String) -> Unit)
)
    : BasePopupWindow(activity) {

    private val binding: ViewPhotoPunchingBinding

    init {
        Y(R.layout.view_photo_punching)
        binding = ViewPhotoPunchingBinding.bind(k())
        n0(Gravity.BOTTOM)
        p0(AnimationUtils.loadAnimation(activity, R.anim.pop_bottom_show))
        a0(AnimationUtils.loadAnimation(activity, R.anim.pop_bottom_dismiss))
        i0(true)
        j0(268435456)
        c0(131072)

        binding.tvTitle.text = title
        binding.btnConfirm.doClick {
            // The remark is checked first, so with both missing only the remark prompt shows.
            if (binding.etRemark.text.toString().isBlank()) {
                toast("请输入修正说明")
                return@doClick
            }
            // Null or blank counts as no photo. onConfirm gets the encoded photo first and the
            // remark second.
            val path = photoPath?.takeUnless { it.isBlank() }
            if (path != null) {
                onConfirm(path, binding.etRemark.text.toString())
                f()
            } else {
                toast("请先拍照")
            }
        }

        binding.ivPhoto.doClick {
            PictureSelectorHelper.selectImage(context) {
                try {
                    // Only the first selected item is used, preferring the compressed file if
                    // present. Any exception is printed and leaves photoPath unchanged.
                    val bitmap = BitmapFactory.decodeFile(if (it[0].isCompressed()) it[0].compressPath else it[0].realPath)
                    val imageLoader = Coil.imageLoader(binding.ivPhoto.context)
                    val req = ImageRequest.Builder(binding.ivPhoto.context)
                        .e(bitmap)
                        .s(binding.ivPhoto)
                        .v(a_2(dp2px(8f)))
                        .b()
                    imageLoader.a(req)
                    // photoPath holds the encodeBitmap result, not a file path; this string is
                    // what onConfirm receives.
                    photoPath = encodeBitmap(bitmap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Initializers run in source order, so this runs after init; a value set directly in init
     * would be reset to null.
     */
    private var photoPath: String? = null
}
