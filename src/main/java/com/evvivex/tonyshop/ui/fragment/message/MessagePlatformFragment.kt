/*
 * Shows platform notices from a single IM one-to-one conversation as a list whose items open a web
 * page. Pull-to-refresh and a pending flag set by MessageRefreshSubEvent both lead to
 * loadConversations. That method reads the conversation's unread count, marks it read and posts
 * MessageRefreshSub2Event with the resulting count. Then, if MMKV says the user is logged in, it
 * fetches the history, parses each text message as JSON into MessagePlatformBean and rebuilds the
 * messages list that backs the adapter. Each outcome of the history step releases the refresh
 * spinner and shows the state view's content.
 */
package com.evvivex.tonyshop.ui.fragment.message

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.evvivex.tonyshop.base.BaseFragment1
import com.evvivex.tonyshop.data.model.im.MessagePlatformBean
import com.evvivex.tonyshop.databinding.FragmentMessagePlatformBinding
import com.evvivex.tonyshop.event.MessageRefreshSub2Event
import com.evvivex.tonyshop.event.MessageRefreshSubEvent
import com.evvivex.tonyshop.ui.activity.CusH5Activity
import com.evvivex.tonyshop.ui.adapter.message.MessagePlatformAdapter
import com.evvivex.tonyshop.ui.viewmodel.state.HairCutViewModel
import com.evvivex.tonyshop.util.ComUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManagerImpl
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessagePlatformFragment : BaseFragment1<HairCutViewModel, FragmentMessagePlatformBinding>() {

    private lateinit var messagePlatformAdapter: MessagePlatformAdapter

    /**
     * Backing list shared with the adapter; loadConversations clears and refills it in place so
     * the adapter keeps the same reference, then notifies it.
     */
    private val messages = ArrayList<MessagePlatformBean>()

    /**
     * Set by messageRefresh and consumed in onResume, so a reload waits until the fragment is
     * resumed.
     */
    private var refresh = false

    override fun initData() {
        super.initData()
        messagePlatformAdapter = MessagePlatformAdapter(messages)
        mViewBind.rvList.adapter = messagePlatformAdapter
        // Position indexes messages directly, which matches the adapter because the adapter was
        // built on this same list.
        messagePlatformAdapter.setOnItemClickListener { adapter, view, position ->
            val content = messages[position].data.content.content
            val intent = Intent()
            intent.putExtra("url", content)
            intent.putExtra("isCusStatus", false)
            context?.let { intent.setClass(it, CusH5Activity::class.java) }
            startActivity(intent)
            ComUtils.onMessageAction(requireContext(),"平台消息-详情")
        }
        // Pull-to-refresh reloads with refresh = true, which also marks the platform conversation
        // as read.
        mViewBind.srl.setOnRefreshListener {
            loadConversations(true)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    private fun openUrl(position: Int) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(messages[position].data.content.content)
        startActivity(intent)

    }

    private fun loadConversations(refresh: Boolean) {
        val tmp = ArrayList<String>()
        tmp.add("c2c_account_merchant_platform")
        // Asks only for the platform conversation; the result feeds the unread count posted below,
        // not the list.
        V2TIMManagerImpl.getConversationManager().getConversationList(tmp, object : V2TIMValueCallback<List<V2TIMConversation?>?> {
            override fun onSuccess(conversations: List<V2TIMConversation?>?) {
                var unreadAmount = 0
                if (conversations != null) {
                    for (conversation in conversations) {
                        // Assigns rather than sums, so the value is the unread count of the last
                        // conversation returned; with the single requested ID that is its own
                        // count.
                        unreadAmount = conversation!!.unreadCount
                    }
                }
                if (refresh) {
                    // MessageRefreshSub2Event carries 0 when marking succeeds and the count read
                    // above when it fails, e.g. 3 stays 3.
                    V2TIMManagerImpl.getMessageManager().markC2CMessageAsRead("account_merchant_platform", object : V2TIMCallback {
                        override fun onSuccess() {
                            EventBus.getDefault().post(MessageRefreshSub2Event(2, 0))
                        }

                        override fun onError(code: Int, desc: String) {
                            EventBus.getDefault().post(MessageRefreshSub2Event(2, unreadAmount))
                        }
                    })
                }
            }

            override fun onError(code: Int, desc: String) {
            }
        })
        // Checked after the conversation query has been issued, so that query and the read marking
        // go ahead even when logged out; only the history fetch is skipped.
        if (!MMKV.defaultMMKV().decodeBool("loginState")) {
            mViewBind.srl.finishRefresh()
            mViewBind.msv.showContent()
            return
        }
        // Asks for one batch of up to 1000 messages with no starting message; nothing here
        // requests further pages.
        V2TIMManagerImpl.getMessageManager().getC2CHistoryMessageList("account_merchant_platform", 1000, null, object : V2TIMValueCallback<List<V2TIMMessage?>?> {
            override fun onSuccess(v2TIMMessages: List<V2TIMMessage?>?) {
                // Cleared only on success, so after a failed fetch the earlier items stay in the
                // adapter.
                messages.clear()
                if (v2TIMMessages != null) {
                    for (v2TIMMessage in v2TIMMessages) {
                        // Messages without a text element are skipped.
                        val textElem = v2TIMMessage!!.textElem ?: continue
                        val text = textElem.text
                        if (!text.isNullOrBlank()) {
                            // A parse failure yields Unit, so the type check below drops malformed
                            // JSON without ending the loop.
                            val message = try {
                                GsonUtils.fromJson(text, MessagePlatformBean::class.java)
                            } catch (e:Exception){
                                Unit
                            }
                            if (message is MessagePlatformBean) {
                                // Converts the seconds timestamp to milliseconds, e.g. 1000
                                // becomes 1000000.
                                message.createTime = v2TIMMessage.timestamp * 1000
                                messages.add(message)
                            }
                        }
                    }
                }
                messagePlatformAdapter.notifyDataSetChanged()
                mViewBind.rvList.scrollToPosition(0)
                // The empty view also appears when texts existed but none parsed.
                mViewBind.llEmpty.visibility = if (messages.isNotEmpty()) View.GONE else View.VISIBLE
                mViewBind.srl.finishRefresh()

                mViewBind.msv.showContent()
            }

            // Only the empty view, spinner and state view change; messages and the adapter are
            // left as they were.
            override fun onError(code: Int, desc: String) {
                mViewBind.llEmpty.visibility = View.VISIBLE
                mViewBind.srl.finishRefresh()
                mViewBind.msv.showContent()
            }
        })
    }

    /**
     * Runs on the main thread when the event is delivered and only flags a reload for the next
     * onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageRefresh(messageRefreshSubEvent: MessageRefreshSubEvent) {
        refresh = true
    }

    override fun onResume() {
        super.onResume()
        // Several events before one resume still cause a single reload, since the flag is just
        // reset to false.
        if (refresh) {
            loadConversations(true)
            refresh = false
        }
    }
}
