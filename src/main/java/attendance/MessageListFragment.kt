/*
 * Loads the message panels through the pull-to-refresh layout. lazyLoad, the push refresh event
 * and the error retry all trigger the layout's refresh, whose onRefresh callback runs loadPanels.
 * Each row shows the panel name, an unread badge hidden when the count is not above zero, and an
 * icon. Tapping a row opens its link in the web view with the stored token appended.
 */
package attendance

import android.net.Uri
import androidutil.finishLoading
import androidutil.setVisibleOrGone
import androidutil.showEmpty
import androidutil.showError
import app.core.util.MmkvStore
import app.entity.MessagePanel
import app.support.EventBus
import auth.AuthEvent
import cn.dordano.base.base.LazyFragment
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.nornelor.android.R
import com.nornelor.android.common.net.BaseResult
import com.nornelor.android.common.net.onError
import com.nornelor.android.databinding.FragmentMessagePanelBinding
import com.nornelor.android.databinding.ItemMessagePanelBinding
import routing.WebViewNavigator
import ui.recycler.resetModels
import ui.recycler.setHoverLinearLayout
import ui.recycler.setupBindingAdapter

/**
 * The messages tab's list: each kind of message with its unread count; a tap opens its page with
 * the token. Pull to refresh; a push notification's arrival refreshes it too.
 */
class MessageListFragment : LazyFragment<FragmentMessagePanelBinding>(R.layout.fragment_message_panel) {

    override fun initViews() {
        super.initViews()
        binding.rvMessagePanel.setHoverLinearLayout().setupBindingAdapter {
            addType<MessagePanel>(R.layout.item_message_panel)
            onBind {
                val item = getBinding<ItemMessagePanelBinding>()
                val panel = getModel<MessagePanel>()
                item.tvMessagePanelName.text = panel.panelName
                item.tvMessageCount.text = panel.tipsCount.toString()
                item.tvMessageCount.setVisibleOrGone(panel.tipsCount > 0)
                item.ivMessagePanelIcon.load(panel.imgUrl) {
                    placeholder(R.drawable.menu_icon_placeholder)
                    error(R.drawable.menu_icon_placeholder)
                }
                itemView.setOnClickListener {
                    // Appends the URL-encoded token with & when the link already has a query,
                    // otherwise with ?. For example, a/b gives a/b?token=… and a/b?x=1 gives
                    // a/b?x=1&token=…. The token is read at tap time, not when the row is bound.
                    val url = "${panel.directUrl}${if ("?" in panel.directUrl) "&" else "?"}token=${Uri.encode(MmkvStore.getString("key_token"))}"
                    WebViewNavigator.openWebView(requireContext(), panel.panelName, url)
                }
            }
        }
        binding.refresh.onRefresh { loadPanels() }
        EventBus.register(viewLifecycleOwner, AuthEvent.RefreshMessage::class.java) {
            binding.refresh.refresh()
        }
    }

    override fun lazyLoad() {
        binding.refresh.refresh()
    }

    private fun loadPanels() {
        scopeNetLife {
            // Null data is treated like an empty list.
            val panels = Post<BaseResult<List<MessagePanel>?>>("GetMessagePanel").await().data
            if (panels.isNullOrEmpty()) {
                binding.refresh.showEmpty()
            } else {
                binding.rvMessagePanel.resetModels(panels)
                binding.refresh.finishLoading()
            }
        }.onError {
            // The retry goes through refresh again, so it takes the same onRefresh path as a pull.
            binding.refresh.showError(it) { binding.refresh.refresh() }
        }
    }
}
