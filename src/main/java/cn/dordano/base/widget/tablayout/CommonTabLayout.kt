/*
 * setTabData rebuilds the row from the entities, weighting every tab equally, and keeps tabs and
 * tabViews index-aligned. updateTabSelection then marks the tab at mCurrentTab as selected and
 * swaps in its selected icon. Taps go through onTabClick, which either reports a reselect or
 * changes mCurrentTab before notifying the listener.
 */
package cn.dordano.base.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import cn.dordano.base.databinding.LayoutTabTopBinding
import listener.TabSelectListener
import tab.TabEntity

/**
 * A row of equal tabs, each an icon over its title (layout_tab_top). A tap on another tab selects
 * it and tells [mListener]; setting [mCurrentTab] selects a tab without telling it.
 */
class CommonTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val tabs = ArrayList<TabEntity>()
    private val tabViews = ArrayList<LayoutTabTopBinding>()

    var mListener: TabSelectListener? = null

    /**
     * The setter refreshes the views but does not check the range. An index with no tab leaves
     * every tab unselected.
     */
    var mCurrentTab = 0
        set(value) {
            field = value
            updateTabSelection()
        }

    init {
        orientation = HORIZONTAL
    }

    /**
     * mCurrentTab keeps its value, so after new data the tab at that same index is selected.
     */
    fun setTabData(tabEntities: ArrayList<TabEntity>) {
        removeAllViews()
        tabs.clear()
        tabViews.clear()
        tabs.addAll(tabEntities)
        tabEntities.forEachIndexed { position, tab ->
            val item = LayoutTabTopBinding.inflate(LayoutInflater.from(context), this, false)
            item.tvTabTitle.text = tab.title
            item.root.setOnClickListener { onTabClick(position) }
            // A width of 0 with weight 1 splits the row equally; for example, four tabs each take
            // a quarter.
            addView(item.root, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tabViews += item
        }
        updateTabSelection()
    }

    private fun onTabClick(position: Int) {
        if (position == mCurrentTab) {
            mListener?.onTabReselected(position)
        } else {
            // Set before the listener call, so the listener already sees the new mCurrentTab and
            // the updated views.
            mCurrentTab = position
            mListener?.onTabSelected(position)
        }
    }

    private fun updateTabSelection() {
        tabViews.forEachIndexed { position, item ->
            val selected = position == mCurrentTab
            item.root.isSelected = selected
            item.ivTabIcon.setImageResource(if (selected) tabs[position].selectedIcon else tabs[position].unSelectedIcon)
        }
    }
}
