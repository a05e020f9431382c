/*
 * Adapts an ImageView as an ImageTarget, reading and setting the drawable directly on the view.
 * Two targets are equal, with matching hash codes, whenever the views they wrap are equal.
 */
package app.image.target

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageViewTarget(override val view: ImageView) : ImageTarget() {

    override val drawable: Drawable? get() = view.drawable

    override fun setDrawable(drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageViewTarget) return false
        if (view != other.view) return false
        return true
    }

    override fun hashCode(): Int {
        return view.hashCode()
    }

    override fun toString(): String {
        return "ImageViewTarget(view=$view)"
    }
}
