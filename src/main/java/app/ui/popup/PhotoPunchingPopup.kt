/*
 * Shows a popup from the bottom where the user picks an image and types a remark, then passes both
 * to onConfirm. Picking an image decodes it to a Bitmap, shows it with rounded corners in the
 * picker button's own ImageView through Coil, and stores its Base64 form. Confirm checks the
 * remark first and the image second, shows a toast for the first one that is missing, and
 * dismisses only after onConfirm returns.
 */
package app.ui.popup

import android.content.Context
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.animation.AnimationUtils
import com.nornelor.android.R
import coil3.transform.RoundedCornersTransformation
import app.di.LayoutRes
import app.encode.base64
import androidutil.setThrottledClickListener as doClick
import androidutil.dp
import androidutil.toast
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import coil3.request.transformations
import com.nornelor.android.common.pictureselector.PictureHelper
import com.nornelor.android.databinding.PopPhotoPunchingBinding
import razerdp.basepopup.BasePopupFlag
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
    /**
     * Stays null until a picked image has been encoded, and confirm stops while it is null or
     * blank.
     */
    private var photoBase64: String? = null

    init {
        // 设置内容
        setContentView(LayoutRes.pop_photo_punching)
        // Binds to the view that setContentView just inflated, so it must come after that call.
        binding = PopPhotoPunchingBinding.bind(contentView)
        // 设置位置
        setPopupGravity(Gravity.BOTTOM)
        // 设置动画
        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up))
        setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_down))
        setOverlayNavigationBar(true)
        setOverlayNavigationBarMode(BasePopupFlag.OVERLAY_MASK)
        setKeyboardAdaptionMode(BasePopupWindow.FLAG_KEYBOARD_ALIGN_TO_ROOT)
        // 初始化视图
        binding.tvTitle.text = title
        // 设置确认按钮点击事件
        binding.btnPunchingWithPhoto.doClick {
            val remark = binding.etRemark.text.toString()
            if (remark.isBlank()) {
                toast("请输入修正说明")
                return@doClick
            }
            if (photoBase64.isNullOrBlank()) {
                toast("请先拍照")
                return@doClick
            }

            // The !! is needed because a mutable property can't be smart-cast; the check above
            // already rules out null.
            onConfirm(photoBase64!!, remark)
            dismiss()
        }

        // 设置拍照按钮点击事件
        binding.ivTakePhoto.doClick {
            // Everything in the callback runs inside try, so an empty result, a null bitmap
            // hitting !! or an encoding error is only printed. photoBase64 then keeps its earlier
            // value, because it is assigned last.
            PictureHelper.openGallery(this.context, 1) { result ->
                try {
                    // 获取第一张图片
                    val selectedImage = result[0]
                    // Uses the compressed file when the selection reports one.
                    val imagePath =
                        if (selectedImage.isCompressed) selectedImage.compressPath else selectedImage.realPath
                    val bitmap = BitmapFactory.decodeFile(
                        imagePath
                    )
                    // 加载图片到ImageView
                    val imageLoader = SingletonImageLoader.get(this.context)
                    val builder = ImageRequest.Builder(this.context).data(bitmap).target(binding.ivTakePhoto)
                    builder.transformations(RoundedCornersTransformation(8.dp.toFloat()))
                    imageLoader.enqueue(builder.build())
                    // 转换为Base64
                    photoBase64 = bitmap!!.base64()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
