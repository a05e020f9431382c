/*
 * Hosts the bottom-tab home screen. Four fragments sit in a ViewPager2 with swiping turned off,
 * and a TabLayout is bound to it through TabLayoutMediator, which builds each tab's custom view
 * from the title and icon lists. The activity also listens for tab selection itself. It uses this
 * to set the status-bar icon style and to treat the second tab as a launcher for a separate
 * attendance screen rather than as a page. selectedTab remembers the last tab that was really
 * shown, so the bar can be put back after that launch.
 */
package com.nornelor.android.act

import android.content.Intent
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidutil.DrawableSide
import androidutil.applyVerticalMargins
import androidutil.setDrawable
import attendance.EmptyAttendanceFragment
import attendance.MessageFragment
import attendance.MineFragment
import attendance.WorkbenchFragment
import app.base.BaseBindingActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.nornelor.android.databinding.ActMainBinding
import com.nornelor.android.databinding.TabMainItemBinding
import androidx.core.view.WindowCompat
import app.di.DrawableRes
import router.Router

class MainAct : BaseBindingActivity<ActMainBinding>(),
    TabLayout.OnTabSelectedListener {

    /**
     * Last tab accepted as the current page. It starts as tab 0 after initialize and is never set
     * to the attendance tab, because onTabSelected returns before storing it.
     */
    private var selectedTab: TabLayout.Tab? = null
    private var fragments = arrayListOf<Fragment>()
    /**
     * Titles and icons are read by tab position, so these lists and the fragments list must keep
     * the same order and length.
     */
    private val tabTitles = listOf(
        "消息", "考勤", "工作台", "我的"
    )

    private val tabIcons = listOf(
        DrawableRes.tabMessage,
        DrawableRes.tabAttendance,
        DrawableRes.tabWorkbench,
        DrawableRes.tabMine
    )

    /**
     * From the first tab, back sends the user to the launcher with an ACTION_MAIN/CATEGORY_HOME
     * intent instead of finishing this activity; from any other tab it returns to tab 0.
     */
    override fun backPressed() {
        if (binding.bottomNav.selectedTabPosition == 0) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
        } else {
            binding.bottomNav.selectTab(binding.bottomNav.getTabAt(0))
            binding.fragmentContainer.setCurrentItem(0, false) // false = 取消动画
        }
    }

    override fun initialize() {
        super.initialize()

        binding.bottomNav.applyVerticalMargins()

        // The adapter hands out these same instances by position, so this order defines the page
        // order; the page at position 1 is never shown, because selecting its tab opens another
        // screen.
        fragments.add(MessageFragment())
        fragments.add(EmptyAttendanceFragment())
        fragments.add(WorkbenchFragment())
        fragments.add(MineFragment())

        // 设置适配器
        binding.fragmentContainer.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        // Keeps one page on each side of the current one attached while it is off screen.
        binding.fragmentContainer.offscreenPageLimit = 1
        // 禁用手势滑动
        binding.fragmentContainer.isUserInputEnabled = false

        // TabLayout 选择监听
        binding.bottomNav.addOnTabSelectedListener(this)

        // 关联 ViewPager2 和 TabLayout
        TabLayoutMediator(binding.bottomNav, binding.fragmentContainer) { tab, position ->
            configureTab(tab, position)
        }.attach()


        // Seeds the restore target, so choosing the attendance tab before any other tab falls back
        // to the first tab.
        selectedTab = binding.bottomNav.getTabAt(0)
    }

    /**
     * 更新 Tab 的自定义布局
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // 获取 TabLayout
        val tabLayout = tab.parent
            ?: throw IllegalArgumentException("Tab not attached to a TabLayout")

        // 加载 Tab 自定义视图
        val itemBinding = TabMainItemBinding.inflate(LayoutInflater.from(tabLayout.context))

        // The item is inflated with the TabLayout's context, so a tab that is not yet added to a
        // TabLayout makes the method throw above.
        itemBinding.apply {
            tvTab.text = tabTitles[position]
            tvTab.tooltipText = ""
            tvTab.setDrawable(DrawableSide.TOP, tabIcons[position])
        }

        tab.customView = itemBinding.root
        // The binding is kept as the view's tag, so code holding the tab can reach tvTab without
        // looking the view up again.
        tab.customView?.tag = itemBinding
    }

    /**
     * Only tab 0 gets the light-status-bar appearance (dark icons); every other tab switches it
     * off.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        val position = tab.position
        val controller =
            WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = tab.position == 0


        // Selecting position 1 reselects the stored tab, which fires onTabSelected again for that
        // tab and resets the status bar for it, then routes to the attendance activity; the early
        // return keeps selectedTab off the attendance tab.
        if (position == 1) {
            // 考勤页单独打开，底部导航回到之前选中的 Tab
            binding.bottomNav.selectTab(this.selectedTab)
            Router.navigate("/app/act/AttendanceNativeAct")
            return
        }
        this.selectedTab = tab

    }

    /**
     * Nothing happens on unselect or reselect; the listener interface only requires both methods
     * to exist.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
