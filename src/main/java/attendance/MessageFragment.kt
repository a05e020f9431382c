/*
 * Builds a two-tab screen with a message list page and a web contacts page inside a ViewPager2.
 * initViews fills the page list and sets up the scan icon. lazyLoad then attaches the adapter and
 * tab mediator, which both read that list, so the list must be filled before lazyLoad runs.
 */
package attendance

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidutil.applyVerticalMargins
import androidutil.setThrottledClickListener as doClick
import androidutil.setVisibleOrGone
import auth.User
import cn.dordano.base.base.LazyFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.nornelor.android.R
import com.nornelor.android.databinding.FragmentMessageBinding
import router.Router
import app.core.util.MmkvStore

class MessageFragment : LazyFragment<FragmentMessageBinding>(R.layout.fragment_message) {

    private var fragments = ArrayList<Fragment>()

    override fun initViews() {
        super.initViews()

        binding.rlTitleBar.applyVerticalMargins()
        // Clearing first keeps the pages from being added twice if initViews runs again.
        fragments.clear()
        fragments.add(MessageListFragment())
        fragments.add(WebViewFragment())

        val user = MmkvStore.getParcelable("key_user", User::class.java)
        // A missing stored user is null, which also hides the scan icon.
        binding.ivScan.setVisibleOrGone(user?.isHaveScan == 1)
        binding.ivScan.doClick {
            Router.goto("/scan/act/QRScanAct")
        }
    }

    val tabTitles = listOf("消息", "联系人")

    override fun lazyLoad() {
        // Swiping is turned off, so the page changes only when a tab is tapped.
        binding.vpMessage.isUserInputEnabled = false
        binding.vpMessage.offscreenPageLimit = 1
        binding.vpMessage.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }

        TabLayoutMediator(binding.tabMessage, binding.vpMessage) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }
}
