/*
 * A LinearLayout that shows one background-only View per page as a dot and highlights the current
 * one. During construction, XML attributes are read into an IndicatorConfig. applyConfig then
 * fixes dot size, margins, drawables, orientation, gravity and four animators: an in/out pair for
 * animated selection and a zero-duration pair for instant restyling. updateImmediately adds or
 * removes dots to match a count and restyles all of them, while selectPosition animates the change
 * from mLastPosition to a new index. Both paths share mLastPosition, where -1 means nothing is
 * selected yet.
 */
package cn.dordano.base.widget.indicator

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.Interpolator
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat

import cn.dordano.base.R

/**
 * 指示器基类
 */
/* A simple circle indicator
 */
@SuppressLint("NewApi")
open class BaseCircleIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) :
    LinearLayout(context, attrs, defStyleAttr) {

    companion object

    /**
     * These are pixel values overwritten in applyConfig; any negative configured value falls back
     * to a 5dp default.
     */
    protected var indicatorMargin: Int = -1
    protected var indicatorWidth: Int = -1
    protected var indicatorHeight: Int = -1

    @DrawableRes
    protected var selectedDrawableRes = 0

    @DrawableRes
    protected var unselectedDrawableRes = 0
    /**
     * These tints are not assigned in this class. While they stay null, applyDotStyle sets the
     * plain drawable resource as the background.
     */
    protected var selectedTint: ColorStateList? = null
    protected var unselectedTint: ColorStateList? = null
    /**
     * mAnimatorOut runs on the dot becoming selected and mAnimatorIn on the dot losing selection.
     * Both are assigned in applyConfig during init.
     */
    protected lateinit var mAnimatorOut: Animator
    protected lateinit var mAnimatorIn: Animator
    /**
     * These are separate instances with zero duration, used by updateImmediately to put each dot
     * straight into its final animated state.
     */
    private lateinit var mImmediateAnimatorOut: Animator
    private lateinit var mImmediateAnimatorIn: Animator
    /**
     * Holds the index of the currently selected dot, or -1 before any selection.
     */
    var mLastPosition: Int = -1

    /**
     * The config must be applied before updateImmediately, which uses the lateinit animators. In
     * the layout editor, three dots with the second one selected are drawn as a preview.
     */
    init {
        val config = obtainConfig(context, attrs)
        applyConfig(config)
        if (this.isInEditMode) {
            updateImmediately(3, 1)
        }
    }

    /**
     * Dots are spaced by the margin on both sides along the layout axis, so neighbouring dots are
     * twice the margin apart. For example, a 5px margin gives a 10px gap.
     */
    private fun addIndicatorView(orientation: Int) {
        val view = View(context)
        val layoutParams = generateDefaultLayoutParams()
        layoutParams.width = indicatorWidth
        layoutParams.height = indicatorHeight
        if (orientation == HORIZONTAL) {
            layoutParams.leftMargin = indicatorMargin
            layoutParams.rightMargin = indicatorMargin
        } else {
            layoutParams.topMargin = indicatorMargin
            layoutParams.bottomMargin = indicatorMargin
        }
        addView(view, layoutParams)
    }

    protected fun selectPosition(position: Int) {
        // Selecting the already selected index does nothing, so running animations are not
        // restarted.
        if (mLastPosition == position) return

        // end() jumps a running animator to its final values before its target changes, so no dot
        // is left frozen mid-animation.
        if (mAnimatorIn.isRunning) {
            mAnimatorIn.end()
            mAnimatorIn.cancel()
        }
        if (mAnimatorOut.isRunning) {
            mAnimatorOut.end()
            mAnimatorOut.cancel()
        }

        var currentIndicator: View? = null
        // The previous dot is handled only if something was selected. getChildAt returns null for
        // an out-of-range index, for example after dots were removed, and then this step is
        // skipped.
        if (mLastPosition >= 0 && getChildAt(mLastPosition).also {
                currentIndicator = it
            } != null) {
            applyDotStyle(currentIndicator!!, unselectedDrawableRes, unselectedTint)
            mAnimatorIn.setTarget(currentIndicator)
            mAnimatorIn.start()
        }

        var selectedIndicator: View?
        if (getChildAt(position).also {
                selectedIndicator = it
            } != null) {
            applyDotStyle(selectedIndicator!!, selectedDrawableRes, selectedTint)
            mAnimatorOut.setTarget(selectedIndicator)
            mAnimatorOut.start()
        }
        // The index is recorded even when no dot exists there, so a later call with the same index
        // returns early.
        mLastPosition = position
    }

    /**
     * With a tint, the drawable is mutated before wrapping so the tint does not change other users
     * of the same resource. Without a tint, the resource is set directly as the background.
     */
    private fun applyDotStyle(
        view: View,
        @DrawableRes drawable: Int,
        tintColor: ColorStateList?
    ) {
        if (tintColor != null) {
            val tintedDrawable =
                DrawableCompat.wrap(ContextCompat.getDrawable(context, drawable)!!.mutate())
            DrawableCompat.setTintList(
                tintedDrawable,
                tintColor
            )
            ViewCompat.setBackground(view, tintedDrawable)
        } else {
            view.setBackgroundResource(drawable)
        }
    }

    /**
     * With no reverse resource, the forward animator is played through ReverseInterpolator so it
     * runs from its end values back to its start. Otherwise the given reverse animator is used
     * unchanged.
     */
    fun createInAnimator(config: IndicatorConfig): Animator {
        if (config.animatorReverseResId() == 0) {
            val reverseInterpolator = AnimatorInflater.loadAnimator(context, config.animatorResId())
            reverseInterpolator.setInterpolator(ReverseInterpolator())
            return reverseInterpolator
        } else {
            return AnimatorInflater.loadAnimator(context, config.animatorReverseResId())
        }
    }

    /**
     * Each call inflates a new Animator, so the animated pair and the immediate pair never share
     * an instance.
     */
    fun createOutAnimator(config: IndicatorConfig): Animator {
        return AnimatorInflater.loadAnimator(context, config.animatorResId())
    }

    fun updateImmediately(nbDots: Int, currentPage: Int) {
        if (mImmediateAnimatorOut.isRunning) {
            mImmediateAnimatorOut.end()
            mImmediateAnimatorOut.cancel()
        }
        if (mImmediateAnimatorIn.isRunning) {
            mImmediateAnimatorIn.end()
            mImmediateAnimatorIn.cancel()
        }

        val childCount = childCount
        // Dots are trimmed from or appended at the end, so existing dots keep their indices. For
        // example, going from 5 dots to 3 removes children 3 and 4.
        if (nbDots < childCount) {
            removeViews(nbDots, childCount - nbDots)
        } else if (nbDots > childCount) {
            val diffCount = nbDots - childCount
            val orientation = orientation
            for (i in 0..diffCount - 1) {
                addIndicatorView(orientation)
            }
        }

        // Calling start() then end() on a zero-duration animator applies its final values at once,
        // with no visible motion. A currentPage outside 0 until nbDots leaves every dot
        // unselected.
        for (i in 0..nbDots - 1) {
            val indicator = getChildAt(i)
            if (currentPage == i) {
                applyDotStyle(indicator, selectedDrawableRes, selectedTint)
                mImmediateAnimatorOut.setTarget(indicator)
                mImmediateAnimatorOut.start()
                mImmediateAnimatorOut.end()
            } else {
                applyDotStyle(indicator, unselectedDrawableRes, unselectedTint)
                mImmediateAnimatorIn.setTarget(indicator)
                mImmediateAnimatorIn.start()
                mImmediateAnimatorIn.end()
            }
        }
        // Keeping mLastPosition in step means a following selectPosition with this same page does
        // nothing.
        mLastPosition = currentPage
    }

    /**
     * Without attributes, every value comes from the builder's defaults. With attributes, a
     * missing size, orientation or gravity reads as -1, and a missing animator or dot drawable
     * falls back to the bundled resource.
     */
    private fun obtainConfig(context: Context, attrs: AttributeSet?): IndicatorConfig {
        if (attrs == null) {
            return IndicatorConfig.Builder().build()
        }
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.BaseCircleIndicator)
        val mIndicatorConfig =
            IndicatorConfig.Builder()
                .width(
                    typedArray.getDimensionPixelSize(
                        R.styleable.BaseCircleIndicator_indicator_width,
                        -1
                    )
                )
                .height(
                    typedArray.getDimensionPixelSize(
                        R.styleable.BaseCircleIndicator_indicator_height,
                        -1
                    )
                )
                .margin(
                    typedArray.getDimensionPixelSize(
                        R.styleable.BaseCircleIndicator_indicator_margin,
                        -1
                    )
                )
                .animator(
                    typedArray.getResourceId(
                        R.styleable.BaseCircleIndicator_indicator_animator,
                        R.animator.indicator_animator
                    )
                )
                .animatorReverse(
                    typedArray.getResourceId(
                        R.styleable.BaseCircleIndicator_indicator_animator_reverse,
                        0
                    )
                )
                .drawable(
                    typedArray.getResourceId(
                        R.styleable.BaseCircleIndicator_indicator_drawable,
                        R.drawable.indicator_dot
                    )
                )
                .drawableUnselected(
                    typedArray.getResourceId(
                        R.styleable.BaseCircleIndicator_indicator_drawable_unselected,
                        R.drawable.indicator_dot
                    )
                )
                .orientation(
                    typedArray.getInt(
                        R.styleable.BaseCircleIndicator_indicator_orientation,
                        -1
                    )
                )
                .gravity(
                    typedArray.getInt(
                        R.styleable.BaseCircleIndicator_indicator_gravity,
                        -1
                    )
                )
        // The TypedArray is released here and must not be read after this point.
        typedArray.recycle()
        return mIndicatorConfig.build()
    }

    private fun applyConfig(config: IndicatorConfig) {
        // defaultSize is 5dp rounded to the nearest pixel. For example, density 2.75 gives 13.75 +
        // 0.5 = 14.25, which truncates to 14.
        val dm = resources.displayMetrics
        val defaultSize: Int =
            (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, dm) + 0.5f).toInt()

        indicatorWidth = if (config.width() < 0) defaultSize else config.width()
        indicatorHeight = if (config.height() < 0) defaultSize else config.height()
        indicatorMargin = if (config.margin() < 0) defaultSize else config.margin()

        // Each animator is inflated separately, so the zero duration set on the immediate copies
        // does not affect the animated pair.
        mAnimatorIn = createInAnimator(config)
        mImmediateAnimatorIn = createInAnimator(config)
        mImmediateAnimatorIn.setDuration(0)
        mAnimatorOut = createOutAnimator(config)
        mImmediateAnimatorOut = createOutAnimator(config)
        mImmediateAnimatorOut.setDuration(0)
        // A zero selected id falls back to the bundled dot. A zero unselected id takes the
        // configured selected id.
        selectedDrawableRes =
                if (config.drawableResId() == 0) R.drawable.indicator_dot else config.drawableResId()
        unselectedDrawableRes =
                if (config.drawableUnselectedResId() == 0) config.drawableResId() else config.drawableUnselectedResId()
        // Any value other than VERTICAL, including the -1 default, gives HORIZONTAL.
        setOrientation(if (config.orientation() != VERTICAL) HORIZONTAL else VERTICAL)
        // A negative gravity, such as the -1 default, centres the dots.
        gravity = if (config.gravity() < 0) Gravity.CENTER else config.gravity()
    }

    class ReverseInterpolator : Interpolator {
        override fun getInterpolation(value: Float): Float {
            // Maps progress t to 1 − t, so an animator driven by this interpolator plays from its
            // end back to its start.
            return Math.abs(1.0f - value)
        }
    }
}
