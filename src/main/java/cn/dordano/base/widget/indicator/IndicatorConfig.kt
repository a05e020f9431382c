/*
 * Read-only view of a Builder. The config keeps a reference to the builder and reads its fields on
 * each call, so changing the builder after build also changes every config built from it.
 */
package cn.dordano.base.widget.indicator

import cn.dordano.base.R

/**
 * 指示器配置：圆点的宽高、间距（px，-1 为默认）、动画与图片资源、方向和对齐（-1 为默认）
 */
class IndicatorConfig private constructor(private val b: Builder) {
    fun width() = b.width
    fun height() = b.height
    fun margin() = b.margin
    fun animatorResId() = b.animator
    fun animatorReverseResId() = b.animatorReverse
    fun drawableResId() = b.drawable
    fun drawableUnselectedResId() = b.drawableUnselected
    fun orientation() = b.orientation
    fun gravity() = b.gravity

    /**
     * Each setter returns the builder for chaining. build() can be called more than once, and
     * every result shares this builder.
     */
    class Builder {
        internal var width = -1
        internal var height = -1
        internal var margin = -1
        /**
         * The animator and dot drawable default to the library's own resources; the reverse
         * animator and the unselected drawable default to 0.
         */
        internal var animator = R.animator.indicator_animator
        internal var animatorReverse = 0
        internal var drawable = R.drawable.indicator_dot
        internal var drawableUnselected = 0
        internal var orientation = -1
        internal var gravity = -1

        fun width(v: Int) = apply { width = v }
        fun height(v: Int) = apply { height = v }
        fun margin(v: Int) = apply { margin = v }
        fun animator(v: Int) = apply { animator = v }
        fun animatorReverse(v: Int) = apply { animatorReverse = v }
        fun drawable(v: Int) = apply { drawable = v }
        fun drawableUnselected(v: Int) = apply { drawableUnselected = v }
        fun orientation(v: Int) = apply { orientation = v }
        fun gravity(v: Int) = apply { gravity = v }
        fun build() = IndicatorConfig(this)
    }
}
