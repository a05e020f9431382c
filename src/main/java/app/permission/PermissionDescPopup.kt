/*
 * Popup that lists the given permissions, with a row for each showing its title and description.
 * The init block sets animations and window style, inflates the layout, binds it, then gives a
 * linear list adapter the permissions as its models. The companion extensions register the row
 * type and fill each row from its Permission.
 */
package app.permission

import android.content.Context
import android.view.animation.AnimationUtils

import com.nornelor.android.R

import com.drake.brv.BindingAdapter
import com.nornelor.android.common.databinding.ItemPermissionDescBinding
import com.nornelor.android.common.databinding.PopPermissionDescriptionBinding

import razerdp.basepopup.BasePopupFlag
import razerdp.basepopup.BasePopupWindow

import ui.recycler.setHoverLinearLayout
import ui.recycler.setupBindingAdapter

/**
 * 权限描述说明弹窗
 * 用于显示需要授权的权限列表及其说明信息
 */
class PermissionDescPopup(context: Context, vararg permissions: Permission) : BasePopupWindow(context) {

    // View 绑定对象
    private val binding: PopPermissionDescriptionBinding

    /**
     * With no permissions passed, the list gets an empty model list and the popup still shows.
     */
    init {
        // 配置弹窗动画和样式
        setShowAnimation(AnimationUtils.loadAnimation(context, R.anim.popup_show))
        setDismissAnimation(AnimationUtils.loadAnimation(context, R.anim.popup_dismiss))
        // Colour 0 is transparent, so only the layout's own background is drawn.
        setBackgroundColor(0)
        setOverlayNavigationBarMode(BasePopupFlag.OVERLAY_MASK)
        setOverlayStatusbarMode(BasePopupFlag.OVERLAY_MASK)
        // This must run before bind below, which reads contentView.
        setContentView(R.layout.pop_permission_description)

        // 绑定弹窗视图
        binding = PopPermissionDescriptionBinding.bind(contentView)

        // 设置权限列表
        binding.rvPermissions.setHoverLinearLayout().setupBindingAdapter {
            // 设置权限项的视图类型和绑定
            setupPermissionList()
        }.models = permissions.toMutableList()
    }


    companion object {
        // 适配器设置扩展 - 设置权限列表
        private fun BindingAdapter.setupPermissionList() {
            addType<Permission>(R.layout.item_permission_desc)
            // Each row bind fetches the binding and model afresh, so recycled views are refilled.
            onBind {
                bindItem()
            }
        }

        /**
         * Reads the row's ItemPermissionDescBinding and its Permission model, then copies the
         * title and description into the two text views.
         */
        private fun BindingAdapter.BindingViewHolder.bindItem() {
            // 动态获取项视图绑定实例
            val permissionItemBinding = getBinding<ItemPermissionDescBinding>()
            // 根据数据项设置对应文本
            val permission = getModel<Permission>()
            permissionItemBinding.apply {
                tvPermissionTitle.setText(permission.title)
                tvPermissionDesc.setText(permission.description)
            }
        }

    }

}
