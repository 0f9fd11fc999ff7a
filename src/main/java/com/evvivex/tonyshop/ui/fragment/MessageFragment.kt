/*
 * Hosts two message tabs, each a child fragment, and keeps a red count badge beside each tab. The
 * badges are filled from two sources. onResume queries the IM SDK for two fixed conversation IDs.
 * A MessageRefreshSub2Event from a child page sets one badge directly and then asks the main
 * screen to refresh its own count through RefreshMainMessageEvent. Both paths end in showBadge,
 * which formats the number and hides the badge when it is zero.
 */
package com.evvivex.tonyshop.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evvivex.tonyshop.base.BaseFragment1
import com.evvivex.tonyshop.databinding.FragmentMessageBinding
import com.evvivex.tonyshop.event.MessageRefreshSub2Event
import com.evvivex.tonyshop.event.RefreshMainMessageEvent
import com.evvivex.tonyshop.ui.fragment.message.MessageNoticeFragment
import com.evvivex.tonyshop.ui.fragment.message.MessagePlatformFragment
import com.evvivex.tonyshop.util.ComUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManagerImpl
import com.tencent.imsdk.v2.V2TIMValueCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 消息页：消息通知、平台消息两个标签，标签上的红点显示各自的未读数。
 */
class MessageFragment : BaseFragment1<BaseViewModel, FragmentMessageBinding>() {

    /**
     * Tab titles in page order: index 0 is the notice page and index 1 the platform page. The same
     * strings are passed to ComUtils.onMessageAction.
     */
    private val titles = arrayOf("消息通知", "平台消息")

    override fun initView(savedInstanceState: Bundle?) {
        // 两个子页都先建好，首页切到消息时发出的刷新事件两页都能收到
        mViewBind.viewPager.offscreenPageLimit = 1
        mViewBind.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The page count follows titles, and createFragment maps every position other than 0
            // to MessagePlatformFragment.
            override fun getItemCount() = titles.size

            override fun createFragment(position: Int): Fragment =
                if (position == 0) MessageNoticeFragment() else MessagePlatformFragment()
        }
        // The mediator takes each tab's text from titles by position. attach() must run after the
        // adapter is set, because it reads the adapter's item count.
        TabLayoutMediator(mViewBind.tabLayout, mViewBind.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
        mViewBind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Reports the chosen tab by its title string, not by its index.
                ComUtils.onMessageAction(requireContext(), titles[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /** 进入消息页时按两个会话的未读数显示标签红点 */
    override fun onResume() {
        super.onResume()
        // Only the two conversation IDs are requested. The result may contain fewer conversations,
        // so each badge looks its conversation up by ID rather than by list position.
        V2TIMManagerImpl.getConversationManager().getConversationList(
            arrayListOf(NOTICE, PLATFORM),
            object : V2TIMValueCallback<List<V2TIMConversation>> {
                override fun onSuccess(conversations: List<V2TIMConversation>?) {
                    // A null list, or a conversation missing from the result, gives 0, which hides
                    // that badge.
                    showBadge(1, conversations?.firstOrNull { it.conversationID == NOTICE }?.unreadCount ?: 0)
                    showBadge(2, conversations?.firstOrNull { it.conversationID == PLATFORM }?.unreadCount ?: 0)
                }

                // On error the badges keep whatever they showed before.
                override fun onError(code: Int, desc: String?) {}
            })
    }

    private fun showBadge(type: Int, amount: Int) {
        // Any type other than 1 selects the platform badge.
        val badge = if (type == 1) mViewBind.tvNoticeRed else mViewBind.tvPlatformRed
        // The text is capped above 99, so 150 shows "99+". A count of 0 or below hides the badge.
        badge.text = if (amount > 99) "99+" else amount.toString()
        badge.visibility = if (amount > 0) View.VISIBLE else View.GONE
    }

    /** 子页读到未读数（type 1 通知，2 平台）后更新标签红点，并让首页刷新底部角标 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun unreadChanged(event: MessageRefreshSub2Event) {
        showBadge(event.type, event.amount)
        // Posted after the tab badge is updated, so the main screen recomputes its own unread
        // total as well.
        EventBus.getDefault().post(RefreshMainMessageEvent())
    }

    /**
     * Fixed IM conversation IDs, compared against conversationID in onResume.
     */
    private companion object {
        const val NOTICE = "c2c_account_merchant_notification"
        const val PLATFORM = "c2c_account_merchant_platform"
    }
}
