package listener

/** Told when a tab of a CommonTabLayout is tapped. */
interface TabSelectListener {
    /** A tab other than the selected one was tapped; it is selected now. */
    fun onTabSelected(position: Int)

    /** The selected tab was tapped again. */
    fun onTabReselected(position: Int)
}
