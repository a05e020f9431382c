/*
 * Hosts the four-tab main screen: a tab strip plus a ViewPager2 with swiping turned off, backed by
 * a fixed fragment list built once in initData. Tab taps arrive in onTabSelected, which switches
 * the page and restyles the status and navigation bars. The second tab is the exception: it leaves
 * the pager alone and opens a separate attendance page. currentTab records the last page actually
 * shown, so the strip can snap back to it. Back press either returns to the first tab or sends the
 * app to the home screen.
 */
package com.nornelor.android.main

import activity.BaseActivity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import attendance.EmptyAttendanceFragment
import app.core.util.MmkvStore
import com.gyf.immersionbar.ImmersionBar
import com.nornelor.android.R
import com.nornelor.android.databinding.ActMainTabsBinding
import listener.TabSelectListener
import attendance.MessageFragment
import attendance.MineFragment
import router.Router as PageRouter
import tab.TabEntity
import auth.User
import web.WebUrlConfig
import attendance.WorkbenchFragment

class MainAct : BaseActivity(), TabSelectListener {
    /**
     * On the first tab, back sends the user to the launcher with a HOME intent instead of
     * finishing. Otherwise it returns to tab 0 and restores that tab's dark-icon, steel_blue bar
     * style.
     */
    override fun backPressed() {
        if (binding.tabLayout.mCurrentTab == 0) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
        } else {

            ImmersionBar.with(this,false).run {
                statusBarDarkFont(true)
                navigationBarDarkIcon(true)
                statusBarColor(R.color.steel_blue)
                init()
            }

            binding.tabLayout.mCurrentTab = 0
            binding.viewPager.setCurrentItem(0, false)
            currentTab = 0
        }
    }

    /**
     * Inflating also calls setContentView, so the first access to binding is what installs the
     * layout. LazyThreadSafetyMode.NONE assumes only the main thread touches it.
     */
    private val binding: ActMainTabsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActMainTabsBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private var mTabs = ArrayList<TabEntity>()
    private var mFragments: ArrayList<Fragment> = ArrayList()

    /**
     * Titles, selected icons, unselected icons and mFragments are paired by index, so all four
     * lists must keep the same length and order.
     */
    private val mTitles = arrayListOf<String>("消息", "考勤", "工作台", "我的")


    private val mIconSelectIds = arrayListOf(
        R.drawable.icon_task_selected,
        R.drawable.icon_attendance_selected,
        R.drawable.icon_workdesk_selected,
        R.drawable.icon_my_selected
    )
    private val mIconUnSelectIds = arrayListOf(
        R.drawable.icon_task_unselected,
        R.drawable.icon_attendance_unselected,
        R.drawable.icon_workdesk_unselected,
        R.drawable.icon_my_unselected
    )

    var currentTab: Int = 0

    override fun initData() {
        super.initData()
        setupTabs()
    }

    private fun setupTabs() {

        // The lists are appended to without being cleared, so setupTabs must run only once; a
        // second call would double every tab and page.
        mFragments.add(MessageFragment())
        mFragments.add(EmptyAttendanceFragment())
        mFragments.add(WorkbenchFragment())
        mFragments.add(MineFragment())
        mTitles.forEachIndexed { index, title ->
            mTabs.add(
                TabEntity(
                    title,
                    mIconSelectIds[index],
                    mIconUnSelectIds[index]
                )
            )
        }
        binding.tabLayout.setTabData(mTabs)
        binding.tabLayout.mListener = this
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return mFragments[position]
            }

            override fun getItemCount(): Int {
                return mFragments.size
            }
        }

        binding.viewPager.offscreenPageLimit = 1

        binding.viewPager.isUserInputEnabled = false

        binding.tabLayout.mCurrentTab = 0
        binding.viewPager.setCurrentItem(0, false)

    }

    override fun onTabSelected(position: Int) {

        if (position == 1) {
            // The attendance tab opens a separate page, so the previous tab stays selected
            binding.tabLayout.mCurrentTab = currentTab
            let {
                // A stored user with isnewattendance equal to 1 gets the native page. A missing
                // user or any other value falls back to the web page, passed a title and the
                // attendance URL.
                val user = MmkvStore.getParcelable("key_user", User::class.java)
                if (user?.isnewattendance == 1) {
                    PageRouter.goto("/app/attendance/AttendanceNativeAct")
                } else {
                    PageRouter.goto("/app/attendance/AttendanceAct"){
                        putString("web_title","考勤打卡")
                        putString("web_url",WebUrlConfig.attendanceUrl())
                    }
                }
            }
        } else {


            // Tab 3 gets light bar icons on sky. Tabs 0 and 2 get dark icons on steel_blue.
            if(position == 3){
                ImmersionBar.with(this,false).run {
                    statusBarDarkFont(false)
                    navigationBarDarkIcon(false)
                    statusBarColor(R.color.sky)
                    init()
                }

            }else{
                ImmersionBar.with(this,false).run {
                    statusBarDarkFont(true)
                    navigationBarDarkIcon(true)
                    statusBarColor(R.color.steel_blue)
                    init()
                }
            }
            binding.viewPager.setCurrentItem(position, false)
            currentTab = position
        }
    }

    override fun onTabReselected(position: Int) {

    }
}
