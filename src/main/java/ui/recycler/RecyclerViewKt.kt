/*
 * Extension helpers configure a RecyclerView fluently: the layout and decoration setters return
 * the same view for chaining, while the BindingAdapter helpers install an adapter and later cast
 * it back to push model lists. setModels and resetModels need a BindingAdapter, such as one from
 * setupBindingAdapter, installed first, or else getBindingAdapter throws.
 */
package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.layoutmanager.HoverLinearLayoutManager
import com.drake.brv.DividerOrientation as Orientation

/**
 * Description: RecyclerView扩展
 */

/**
 * 设置悬停表格布局
 */
fun RecyclerView.setHoverGridLayout(
    spanCount: Int = 1,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    hoverEnabled: Boolean = true
): RecyclerView {
    // Hover is set inside apply, so the manager is fully configured before it is assigned.
    layoutManager = HoverGridLayoutManager(context, spanCount, orientation, reverseLayout).apply {
        isHoverEnabled = hoverEnabled
    }
    return this
}

/**
 * 设置悬停线形布局
 */
fun RecyclerView.setHoverLinearLayout(
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false,
    hoverEnabled: Boolean = true,
    stackFromEnd: Boolean = false
): RecyclerView {
    layoutManager = HoverLinearLayoutManager(context, orientation, reverseLayout).apply {
        isHoverEnabled = hoverEnabled
        this.stackFromEnd = stackFromEnd
    }
    return this
}

/**
 * 添加分割线
 */
fun RecyclerView.addDivider(
    size: Int,
    orientation: Orientation = Orientation.HORIZONTAL,
    includeLast: Boolean = true
): RecyclerView {
    return addDecoration {
        setDivider(size, includeLast)
        this.orientation = orientation
    }
}

/**
 * 添加分割线，第二个参数取默认值
 */
fun RecyclerView.addSpacelessDivider(
    size: Int,
    orientation: Orientation = Orientation.HORIZONTAL
): RecyclerView {
    return addDecoration {
        // Unlike addDivider, includeLast is not passed here, so setDivider's own default applies.
        setDivider(size)
        this.orientation = orientation
    }
}

/**
 * 添加DefaultDecoration分割线
 */
fun RecyclerView.addDecoration(block: (DefaultDecoration.() -> Unit)) : RecyclerView {
    // Each call appends a new decoration and earlier ones stay, so repeated calls stack dividers.
    this.addItemDecoration(DefaultDecoration(context).apply(block))
    return this
}

fun RecyclerView.setupBindingAdapter(block: BindingAdapter.(recyclerView: RecyclerView) -> Unit) : BindingAdapter {
    return BindingAdapter().apply {
        // The block runs before the adapter is attached, so its configuration is ready at attach
        // time.
        block(this,this@setupBindingAdapter)
        this@setupBindingAdapter.adapter=this
    }
}

/**
 * 获取BindingAdapter
 */
fun RecyclerView.getBindingAdapter(): BindingAdapter {
    // A missing adapter and an adapter of another type both throw NullPointerException.
    return adapter as? BindingAdapter ?: throw kotlin.NullPointerException("RecyclerView without BindingAdapter")
}

fun RecyclerView.setModels(
    models: List<Any?>,
    animate: Boolean = true,
    callback: Runnable? = null
) {
     getBindingAdapter().setDifferModels(models, animate, callback)
}

fun RecyclerView.resetModels(
    models: List<Any?>
) {
    // Assigns the models property directly, without the animate and callback options that
    // setModels passes.
    getBindingAdapter().models = models
}
