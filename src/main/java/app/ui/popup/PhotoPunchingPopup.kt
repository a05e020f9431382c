package app.ui.popup

import android.content.Context
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.animation.AnimationUtils
import app.anims.AnimRes
import app.bitmap.CornerTransform
import app.di.LayoutRes
import app.encode.base64
import app.ext.doClick
import app.ext.dp
import app.ext.showToast
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.b_2
import coil3.request.c
import com.nornelor.android.common.pictureselector.PictureHelper
import com.nornelor.android.databinding.PopPhotoPunchingBinding
import razerdp.basepopup.BasePopupWindow

/**
 * 拍照修正弹窗
 */
class PhotoPunchingPopup(
    private val context: Context,
    private val title: String,
    onConfirm: (String, String) -> Unit
) : BasePopupWindow(context) {
    private var binding: PopPhotoPunchingBinding
    private var photoBase64: String? = null

    init {
        // 设置内容
        U(LayoutRes.pop_photo_punching)
        binding = PopPhotoPunchingBinding.bind(j())
        // 设置位置
        i0(Gravity.BOTTOM)
        // 设置动画
        k0(AnimationUtils.loadAnimation(context, AnimRes.anim_popup_slide_up))
        W(AnimationUtils.loadAnimation(context, AnimRes.anim_popup_slide_down))
        e0(true)
        f0(268435456)
        Y(131072)
        // 初始化视图
        binding.tvTitle.text = title
        // 设置确认按钮点击事件
        binding.btnPunchingWithPhoto.doClick {
            val remark = binding.etRemark.text.toString()
            // The remark is checked before the photo, so with both missing only the remark prompt
            // shows.
            if (remark.isBlank()) {
                "请输入修正说明".showToast()
                return@doClick
            }
            if (photoBase64.isNullOrBlank()) {
                "请先拍照".showToast()
                return@doClick
            }

            // Not null here: the blank check above returned otherwise.
            onConfirm(photoBase64!!, remark)
            e()
        }

        // 设置拍照按钮点击事件
        binding.ivTakePhoto.doClick {
            // An empty result makes result[0] throw; the catch then leaves any earlier photo in
            // place.
            PictureHelper.openGallery2(this.context) { result ->
                try {
                    // 获取第一张图片
                    val selectedImage = result[0]
                    // The compressed file is preferred when the picker produced one.
                    val imagePath =
                        if (selectedImage.isCompressed) selectedImage.compressPath else selectedImage.realPath
                    // Returns null for an undecodable file; the later bitmap!! then throws into
                    // the catch.
                    val bitmap = BitmapFactory.decodeFile(
                        imagePath
                    )
                    // 加载图片到ImageView
                    val imageLoader = SingletonImageLoader.get(this.context)
                    val builder = c.u(ImageRequest.Builder(this.context).c(bitmap), this)
                    b_2.j(builder, CornerTransform(8f.dp))
                    imageLoader.a(builder.a())
                    // 转换为Base64
                    photoBase64 = bitmap!!.base64()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
