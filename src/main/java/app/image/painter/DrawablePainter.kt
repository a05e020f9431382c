package app.image.painter

import a3.a2_2
import a3.s4_2
import a3.t3_2
import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.ui.graphics.d_2
import i5.s_2
import kotlin.math.roundToInt
import t3.l_2
import u3.e0_2
import u3.f0_2
import w3.f_2
import y3.c

/** A [Painter] that draws [Drawable]s. */
class DrawablePainter(val drawable: Drawable) : c(), t3_2 {

    /** Cached callback passed to [drawable] to forward [Drawable.Callback.invalidateDrawable] calls. */
    private val callback by lazy { DrawableCallback() }

    // Bumped on every drawable invalidation so that drawing observes it.
    private val invalidateTickState: a2_2 = s4_2.f(0, null, 2, null)
    private var invalidateTick: Int
        get() = (invalidateTickState.value as Number).toInt()
        set(value) {
            invalidateTickState.value = value
        }
    /**
     * Taken once at construction, then re-read on every invalidation by the callback.
     */
    private val intrinsicSizeState: a2_2 = s4_2.f(l_2.c(DrawableHelpers.intrinsicSize(drawable)), null, 2, null)
    private var drawableIntrinsicSize: Long
        get() = (intrinsicSizeState.value as l_2).m()
        set(value) {
            intrinsicSizeState.value = l_2.c(value)
        }

    init {
        // Initialize the drawable's bounds to its intrinsic size, if available.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }


    override fun a(alpha: Float): Boolean {
        // Set the drawable's alpha.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun b(colorFilter: d_2?): Boolean {
        drawable.colorFilter = colorFilter?.let { f0_2.b(it) }
        return true
    }

    /**
     * Returns the drawable's own result, which is true only when the change alters how it draws.
     */
    override fun c(layoutDirection: s_2): Boolean {
        return drawable.setLayoutDirection(
            when (layoutDirection) {
                s_2.Ltr -> android.util.LayoutDirection.LTR
                s_2.Rtl -> android.util.LayoutDirection.RTL
            },
        )
    }

    override fun d() {
        e()
    }

    /**
     * The callback is cleared last, so invalidations after stopping no longer bump the tick.
     */
    override fun e() {
        if (drawable is Animatable) drawable.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }

    override fun f() {
        // The callback is attached before restarting, so invalidations from the restart reach the
        // tick.
        drawable.callback = callback
        drawable.setVisible(true, true)
        if (drawable is Animatable) drawable.start()
    }

    override fun k(): Long {
        return drawableIntrinsicSize
    }

    override fun m(drawScope: f_2) {
        // Only update the drawable's bounds when drawing.
        drawScope.j1().h().let { canvas ->
            // Reading the tick makes this draw observe drawable invalidations.
            invalidateTick
            try {
                // Update the drawing bounds.
                canvas.m()
                // On API 28 to 30 an AnimatedImageDrawable is scaled through the canvas instead of
                // resized. The factors are ratios, e.g. 200 px drawn over 100 px intrinsic gives
                // 2.
                if (Build.VERSION.SDK_INT in Build.VERSION_CODES.P until Build.VERSION_CODES.S &&
                    drawable is AnimatedImageDrawable
                ) {
                    val width = (l_2.i(drawScope.a()) / l_2.i(k()))
                    val height = (l_2.g(drawScope.a()) / l_2.g(k()))
                    canvas.f(width, height)
                } else {
                    drawable.setBounds(
                        0,
                        0,
                        l_2.i(drawScope.a()).roundToInt(),
                        l_2.g(drawScope.a()).roundToInt(),
                    )
                }

                // Draw to the canvas.
                drawable.draw(e0_2.d(canvas))
            } finally {
                // Runs even if drawing throws, pairing with canvas.m() above.
                canvas.u()
            }
        }
    }

    /**
     * A [Drawable.Callback] that bumps the invalidate tick and refreshes the intrinsic size on
     * invalidation, and schedules drawable updates on [DrawableHelpers.handler].
     */
    private inner class DrawableCallback : Drawable.Callback {

        override fun invalidateDrawable(d: Drawable) {
            // Changing this state makes readers re-run; the size is re-read because it can change
            // between invalidations.
            invalidateTick++
            drawableIntrinsicSize = DrawableHelpers.intrinsicSize(drawable)
        }

        override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
            // Time is in uptimeMillis, as Drawable.scheduleDrawable specifies.
            DrawableHelpers.handler().postAtTime(what, time)
        }

        override fun unscheduleDrawable(d: Drawable, what: Runnable) {
            DrawableHelpers.handler().removeCallbacks(what)
        }
    }
}
