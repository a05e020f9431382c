/*
 * Extensions that put one resource drawable on a chosen side of a TextView, and that make its
 * highlight colour transparent.
 */
package androidutil

import android.graphics.Color
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * TextView 扩展：在指定一侧设置从资源标识加载的 Drawable，其余三侧清空。
 *
 * @param location 目标位置枚举，指示需要设置的方向
 * @param id Drawable 资源 ID
 * @return 返回原 TextView，便于链式调用
 */
fun TextView.setDrawable(location: DrawableSide, @DrawableRes id: Int): TextView {
    // A missing resource gives null, so all four sides end up cleared.
    val drawable = ContextCompat.getDrawable(context, id)?.apply {
        // setCompoundDrawables draws with the drawable's own bounds, so they are set from its
        // minimum size first.
        setBounds(0, 0, minimumWidth, minimumHeight)
    }
    return when (location) {
        // The arguments are ordered left, top, right, bottom, and each branch returns the same
        // TextView.
        DrawableSide.START -> this.apply { setCompoundDrawables(drawable, null, null, null) }
        DrawableSide.END -> this.apply { setCompoundDrawables(null, null, drawable, null) }
        DrawableSide.TOP -> this.apply { setCompoundDrawables(null, drawable, null, null) }
        DrawableSide.BOTTOM -> this.apply { setCompoundDrawables(null, null, null, drawable) }
    }
}

/** 将 TextView 的高亮颜色设为透明。 */
fun TextView.disableHighlight() {
    highlightColor = Color.TRANSPARENT
}
