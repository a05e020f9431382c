/*
 * Shows a workbench screen: a vertical list of titled blocks, each holding a four-column grid of
 * menu entries with icons loaded from URLs. initViews only configures the outer list, and the data
 * is fetched later when lazyLoad calls loadWorkbench. That fetch drives the state layout through
 * loading, content, empty or error, and error offers a retry that runs the same fetch again.
 * Tapping an entry opens a WebView on the entry's URL with the stored token added to it.
 */
package attendance

import android.net.Uri
import androidutil.dp
import androidutil.setDefaultPadding
import androidutil.showEmpty
import androidutil.showError
import androidutil.showLoading
import androidutil.showContent as showSuccess
import cn.dordano.base.base.LazyFragment
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import com.drake.brv.BindingAdapter
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.common.net.onError
import com.nornelor.android.databinding.FragmentWorkbenchBinding
import com.nornelor.android.databinding.ItemMenuBinding
import com.nornelor.android.databinding.ItemMenuBlockBinding
import app.entity.WorkBenchBlock
import app.entity.WorkBenchItem
import ui.recycler.addSpacelessDivider
import ui.recycler.resetModels
import ui.recycler.setHoverGridLayout
import ui.recycler.setHoverLinearLayout
import ui.recycler.setupBindingAdapter
import app.di.DrawableRes
import app.di.IdRes
import app.di.LayoutRes
import routing.WebViewNavigator
import app.core.util.MmkvStore

class WorkbenchFragment : LazyFragment<FragmentWorkbenchBinding>(
    layoutResId = LayoutRes.fragment_workbench
) {

    override fun initViews() {
        super.initViews()

        // 配置 HeadBanner
        binding.headBanner.setDefaultPadding()
        binding.headBanner.hideBackButton()

        // 配置一级 RecyclerView
        binding.recyclerView.setHoverLinearLayout().addSpacelessDivider(12.dp).setupBindingAdapter {
            addType<WorkBenchBlock>(LayoutRes.item_menu_block)

            onBind {
                bindBlockItem()
            }
        }
    }

    override fun lazyLoad() {
        // Fetching happens here and not in initViews, so the outer adapter is always set up before
        // resetModels hands it blocks.
        loadWorkbench()
    }

    /**
     * 绑定一级菜单项
     */
    private fun BindingAdapter.BindingViewHolder.bindBlockItem() {
        val binding = getBinding<ItemMenuBlockBinding>()

        val item = this.getModel<WorkBenchBlock>()
        binding.tvBlockName.text = item.title

        // 配置二级 RecyclerView
        binding.rvMenu.setHoverGridLayout(4).setupBindingAdapter {
            addType<WorkBenchItem>(LayoutRes.item_menu)

            onBind {
                bindMenuItem()
            }

            onClick(IdRes.menu_item) {
                onMenuClick()
            }
        }.models = item.items
    }

    /**
     * 绑定二级菜单项
     */
    private fun BindingAdapter.BindingViewHolder.bindMenuItem() {
        val binding = getBinding<ItemMenuBinding>()

        val item = this.getModel<WorkBenchItem>()
        binding.tvMenu.text = item.panelName
        // The same placeholder is shown while loading and on failure, so an entry whose icon fails
        // to load still keeps an icon.
        binding.ivMenuIcon.load(item.imgUrl) {
            placeholder(DrawableRes.menu_icon_placeholder)
            error(DrawableRes.menu_icon_placeholder)
        }
    }

    /**
     * 二级菜单点击 - 打开 WebView
     */
    private fun BindingAdapter.BindingViewHolder.onMenuClick() {
        val item = getModel<WorkBenchItem>()
        // 打开 WebView，传入完整的 URL
        // The token, encoded, joins a query the address already has, or starts one.
        val fullUrl = "${item.directUrl}${if ("?" in item.directUrl) "&" else "?"}token=${Uri.encode(MmkvStore.getString("key_token"))}"
        WebViewNavigator.openWebView(requireContext(), item.panelName, fullUrl)
    }

    /**
     * 加载工作台数据
     */
    fun loadWorkbench() {
        binding.state.showLoading()
        scopeNetLife {
            val result = Post<BaseResult<List<WorkBenchBlock>?>>("GetWorkPanel").await()
            val blocks = result.data
            // A null data field and an empty list both lead to the empty state.
            if (blocks?.isNotEmpty() == true) {
                binding.recyclerView.resetModels(blocks)
                binding.state.showSuccess()
            } else {
                binding.state.showEmpty()
            }
        }.onError {
            // The retry calls loadWorkbench again, which first puts the layout back into its
            // loading state.
            binding.state.showError(it.message) {
                loadWorkbench()
            }
        }
    }
}
