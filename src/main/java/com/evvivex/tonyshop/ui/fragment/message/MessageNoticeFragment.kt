/*
 * Lists merchant notifications taken from a Tencent IM one-to-one conversation and opens the order
 * or booking each one points to. loadConversations reads the conversation's unread count and, on
 * refresh, marks it read and posts a MessageRefreshSub2Event. It then, if the MMKV login flag is
 * set, reloads the history into the shared messages list that backs the adapter. A
 * MessageRefreshSubEvent only sets a flag, and the reload runs on the next onResume.
 */
package com.evvivex.tonyshop.ui.fragment.message

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.evvivex.tonyshop.base.BaseFragment1
import com.evvivex.tonyshop.data.model.im.MessageNoticeBean
import com.evvivex.tonyshop.databinding.FragmentMessageNoticeBinding
import com.evvivex.tonyshop.event.MessageRefreshSub2Event
import com.evvivex.tonyshop.event.MessageRefreshSubEvent
import com.evvivex.tonyshop.mini.MPaasMiniManager
import com.evvivex.tonyshop.ui.activity.order.OrderDetailActivity
import com.evvivex.tonyshop.ui.adapter.message.MessageNoticeAdapter
import com.evvivex.tonyshop.ui.viewmodel.state.HairCutViewModel
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManagerImpl
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.util.startActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageNoticeFragment : BaseFragment1<HairCutViewModel, FragmentMessageNoticeBinding>() {
    /**
     * Shared by reference with the adapter; each successful history load clears and refills it.
     */
    private val messages = ArrayList<MessageNoticeBean>()

    private lateinit var messageNoticeAdapter: MessageNoticeAdapter
    override fun initView(savedInstanceState: Bundle?) {}

    override fun initData() {
        super.initData()
        messageNoticeAdapter = MessageNoticeAdapter(messages)
        // A non-blank orderNo opens OrderDetailActivity. Otherwise only types 1, 3 and 5 open the
        // booking mini page, and any other type does nothing.
        messageNoticeAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = messages[position]
            val content = bean.data.content
            val orderNo = content.orderNo
            if (orderNo.isNullOrBlank()) {
                val type = bean.data.type
                if (type == 1 || type == 3 || type == 5) {
                    val param = HashMap<String, Any>()
                    // If bookingTime is not in the format "yyyy年MM月dd日 HH:mm", the current time is
                    // sent instead.
                    var timestamp = System.currentTimeMillis()
                    try {
                        val parsed =
                            TimeUtils.string2Millis(content.bookingTime, "yyyy年MM月dd日 HH:mm")
                        if (parsed != -1L) timestamp = parsed
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    param["reservationId"] = content.reservationId
                    param["reservationType"] = "message"
                    param["reservationTime"] = timestamp
                    // Opens the mini program page at this path with reservationId, the fixed
                    // source "message" and the booking time in milliseconds.
                    MPaasMiniManager.goMiniPage(
                        param, "pages-shopkeeper/booking-management/appointment/index"
                    )
                }
            } else {
                startActivity(OrderDetailActivity::class, "orderNo" to orderNo)
            }
        }
        mViewBind.rvList.adapter = messageNoticeAdapter
        // Pull-to-refresh passes true, so besides reloading it also marks the conversation read.
        mViewBind.srl.setOnRefreshListener {
            loadConversations(true)
        }
        loadConversations(false)
    }

    /**
     * Starts two asynchronous IM calls that do not wait for each other. The conversation query
     * runs even when logged out, and the login flag gates only the history fetch.
     */
    private fun loadConversations(refresh: Boolean) {
        V2TIMManagerImpl.getConversationManager().getConversationList(
            arrayListOf("c2c_account_merchant_notification"),
            object : V2TIMValueCallback<List<V2TIMConversation>> {
                override fun onSuccess(v2TIMConversations: List<V2TIMConversation>?) {
                    var unreadCount = 0
                    // Keeps the last conversation's count rather than a sum; counts [2, 5] give 5.
                    v2TIMConversations?.forEach {
                        unreadCount = it.unreadCount
                    }
                    if (refresh) {
                        // Success posts an unread count of 0. Failure posts the count read above,
                        // so listeners still see the unread messages.
                        V2TIMManagerImpl.getMessageManager()
                            .markC2CMessageAsRead("account_merchant_notification", object :
                                V2TIMCallback {
                                override fun onSuccess() {
                                    EventBus.getDefault().post(MessageRefreshSub2Event(1, 0))
                                }

                                override fun onError(code: Int, desc: String?) {
                                    EventBus.getDefault().post(
                                        MessageRefreshSub2Event(
                                            1, unreadCount
                                        )
                                    )
                                }
                            })
                    }
                }

                // Failures are ignored and post no event.
                override fun onError(errorCode: Int, errorMsg: String?) {}
            })
        // decodeBool returns false for a missing key, so a device that never stored the flag
        // counts as logged out.
        val loginState = MMKV.defaultMMKV().decodeBool("loginState")
        if (!loginState) {
            mViewBind.srl.finishRefresh()
            mViewBind.msv.showContent()
            return
        }
        // Fetches up to 1000 messages; a null last message starts from the newest.
        V2TIMManagerImpl.getMessageManager().getC2CHistoryMessageList("account_merchant_notification",
            1000, null,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(v2TIMMessages: List<V2TIMMessage>?) {
                    messages.clear()
                    // Skips non-text messages and blank texts. JSON parse failures are swallowed
                    // by runCatching, and beans without content are dropped.
                    v2TIMMessages?.forEach { v2TIMMessage ->
                        val elem = v2TIMMessage.textElem ?: return@forEach //如果是自定义消息
                        val text = elem.text
                        if (text.isNullOrBlank()) return@forEach
                        runCatching {
                            GsonUtils.fromJson(text, MessageNoticeBean::class.java)
                        }.getOrNull()?.let { messageNoticeBean ->
                            messageNoticeBean.createTime = (v2TIMMessage.timestamp * 1000)
                            if (messageNoticeBean.data.content != null) {
                                messages.add(messageNoticeBean)
                            }
                        }
                    }
                    // The whole list is rebound, then scrolled back to the first item.
                    messageNoticeAdapter.notifyDataSetChanged()
                    mViewBind.rvList.scrollToPosition(0)
                    mViewBind.llEmpty.visibility =
                        if (messages.isEmpty()) View.VISIBLE else View.GONE
                    mViewBind.srl.finishRefresh()
                    mViewBind.msv.showContent()
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    // Shows the empty view but leaves the previous messages in the list.
                    mViewBind.llEmpty.visibility = View.VISIBLE
                    mViewBind.srl.finishRefresh()
                    mViewBind.msv.showContent()
                }
            })
    }

    /**
     * Set by the event and cleared in onResume, so several events before resuming cause only one
     * reload.
     */
    private var refresh = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageRefresh(messageRefreshSubEvent: MessageRefreshSubEvent) {
        refresh = true
    }

    override fun onResume() {
        super.onResume()
        if (refresh) {
            loadConversations(true)
            refresh = false
        }
    }
}
