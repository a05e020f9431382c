package app.permission

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils

import app.model.Permission
import app.res.AnimRes
import app.res.LayoutIds

import com.drake.brv.BindingAdapter
import com.nornelor.android.common.databinding.ItemPermissionDescBinding
import com.nornelor.android.common.databinding.PopPermissionDescriptionBinding

import java.lang.reflect.Modifier

import kotlin.reflect.typeOf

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

    init {
        // 配置弹窗动画和样式
        k0(AnimationUtils.loadAnimation(context, AnimRes.showAnim))
        W(AnimationUtils.loadAnimation(context, AnimRes.dismissAnim))
        T(0)
        f0(268435456)
        g0(268435456)
        U(LayoutIds.popPermissionDescription)

        // 绑定弹窗视图
        binding = PopPermissionDescriptionBinding.bind(j())

        // 设置权限列表
        binding.rvPermissions.setHoverLinearLayout().setupBindingAdapter {
            // 设置权限项的视图类型和绑定
            setupPermissionList()
        }.N(permissions.toMutableList())
    }


    companion object {
        // 适配器设置扩展 - 设置权限列表
        private fun BindingAdapter.setupPermissionList() {
            val layout = LayoutIds.itemPermissionDesc
            // 接口类型与普通类型分别登记到各自的类型池
            if (Modifier.isInterface(Permission::class.java.modifiers)) {
                // The lambda ignores its arguments, so every Permission row gets one layout id.
                p()[typeOf<Permission>()] = { layout }
            } else {
                x()[typeOf<Permission>()] = { layout }
            }
            onBind {
                bindItem()
            }
        }

        private fun BindingAdapter.BindingViewHolder.bindItem() {
            // 动态获取项视图绑定实例
            val permissionItemBinding = i() as ItemPermissionDescBinding? ?: (ItemPermissionDescBinding::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as ItemPermissionDescBinding).apply {
                k(this)
            }
            // 根据数据项设置对应文本
            val permission = h() as Permission
            permissionItemBinding.apply {
                tvPermissionTitle.setText(permission.title)
                tvPermissionDesc.setText(permission.description)
            }
        }

    }

}
