/*
 * Hosts the app's four main pages in a ViewPager2 that a bottom RadioGroup switches, and turns
 * Tencent IM messages into system notifications and an unread badge. EventBus subscribers jump to
 * pages, ask for an IM signature, or refresh the unread count. The signature comes back through
 * requestLoginViewModel and parseState. tencentIm then logs in, retrying every second on error,
 * and on the first success registers one shared message listener. The imLogin flag links login,
 * listener registration and removal in onDestroy. Incoming messages are throttled, parsed as JSON
 * and shown as notifications whose tap targets depend on the message content.
 */
package com.evvivex.tonyshop.ui.activity

import android.Manifest.permission
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.GestureDetector
import android.view.View
import android.widget.RemoteViews
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.StoreInfo
import com.evvivex.tonyshop.data.model.im.MessageNoticeBean
import com.evvivex.tonyshop.data.model.im.MessagePlatformBean
import com.evvivex.tonyshop.databinding.ActivityMainBinding
import com.evvivex.tonyshop.event.GoShopPageEvent
import com.evvivex.tonyshop.event.ImLoginEvent
import com.evvivex.tonyshop.event.MessageRefreshSubEvent
import com.evvivex.tonyshop.event.NotificationOrderMessageEvent
import com.evvivex.tonyshop.event.OrderSettingBindBankEvent
import com.evvivex.tonyshop.event.RefreshMainMessageEvent
import com.evvivex.tonyshop.ui.viewmodel.request.RequestLoginViewModel
import com.evvivex.tonyshop.ui.viewmodel.state.MainViewModel
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.im.TUIUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManagerImpl
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.mmkv.MMKV
import com.tendcloud.tenddata.TalkingDataSDK
import me.hgj.jetpackmvvm.ext.parseState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseActivity1<MainViewModel, ActivityMainBinding>() {

    /**
     * Its imSig call and imSigResponse LiveData carry the IM user signature, which is handled in
     * createObserver.
     */
    private val requestLoginViewModel by viewModels<RequestLoginViewModel>()
    /**
     * Set true only after a successful login has registered the message listener, and back to
     * false on login error or in onDestroy. It stops a second signature request, a second listener
     * registration and an unneeded removal.
     */
    private var imLogin = false

    /**
     * Timestamps in milliseconds of every message that got past the throttle in
     * notification(String); the last entry sets the two-second window.
     */
    private val noticeMessageCaches: ArrayList<Long> = arrayListOf()

    override fun initView(savedInstanceState: Bundle?) {
        loadPage()
    }

    private fun loadPage() {
        // Swiping is off, so pages change only through the radio group or the EventBus handlers.
        mViewBind.mainViewpager.isUserInputEnabled = false
        // A limit of 4 with four pages keeps every page alive once created.
        mViewBind.mainViewpager.offscreenPageLimit = 4
        mViewBind.mainViewpager.adapter = MainPagerAdapter(this)
        // Page 0 starts selected, so its label starts bold.
        bottomStyle(0)
        // Each branch moves the pager to the page whose index matches the button's position, then
        // restyles the labels so that bottomStyle's index agrees with the page.
        mViewBind.rgMenu.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.rb_haircut -> {
                    mViewBind.mainViewpager.setCurrentItem(0, false)
                    bottomStyle(0)
                    ComUtils.onBottomNavigationAction(this, "工作台")
                }
                R.id.rb_shopping -> {
                    mViewBind.mainViewpager.setCurrentItem(1, false)
                    bottomStyle(1)
                    ComUtils.onBottomNavigationAction(this, "实惠购")
                }
                R.id.rb_message -> {
                    // The refresh event is posted before the pager switches, and the notification
                    // account's C2C conversation is then marked read.
                    EventBus.getDefault().post(MessageRefreshSubEvent())
                    mViewBind.mainViewpager.setCurrentItem(2, false)
                    //设置平台消息已读
                    V2TIMManagerImpl.getMessageManager().markC2CMessageAsRead("account_merchant_notification", MarkReadCallback(this))
                    bottomStyle(2)
                    ComUtils.onBottomNavigationAction(this, "消息")
                }
                R.id.rb_mine -> {
                    mViewBind.mainViewpager.setCurrentItem(3, false)
                    bottomStyle(3)
                    ComUtils.onBottomNavigationAction(this, "我的")
                }
            }
        }
        val gestureDetector = GestureDetector(this, GestureListener())
        // The listener returns the detector's result; returning true consumes the touch, and the
        // shopping button then does not handle it itself.
        mViewBind.rbShopping.setOnTouchListener{_, event ->
            gestureDetector.onTouchEvent(event)
        }
    }

    /**
     * Asks for both storage permissions at once, with request code 0, if either one is not yet
     * granted.
     */
    protected fun checkPermission() {
        // 检查是否有读写存储卡的权限
        if (ContextCompat.checkSelfPermission(this, permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // 没有获取到权限，则向用户动态申请权限
            ActivityCompat.requestPermissions(this, arrayOf(permission.READ_EXTERNAL_STORAGE, permission.WRITE_EXTERNAL_STORAGE), 0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goHomePage(orderSettingBindBankEvent: OrderSettingBindBankEvent) {
        // Only the pager moves here; the checked button and the bold label stay as they were.
        mViewBind.mainViewpager.setCurrentItem(0, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun goodUnavailable(goShopPageEvent: GoShopPageEvent) {
        // check() fires the radio group listener, which already selects page 1, bolds it and
        // reports the action; setCurrentItem repeats the page change.
        mViewBind.rgMenu.check(R.id.rb_shopping)
        mViewBind.mainViewpager.setCurrentItem(1, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notification(notificationOrderMessageEvent: NotificationOrderMessageEvent) {
        // RadioGroup.check does nothing when the button is already checked, so the next steps post
        // the refresh and mark messages read themselves. This way the count updates even when the
        // message tab was already open.
        mViewBind.rgMenu.check(R.id.rb_message)
        EventBus.getDefault().post(MessageRefreshSubEvent())
        mViewBind.mainViewpager.setCurrentItem(2, false)
        //设置平台消息已读
        V2TIMManagerImpl.getMessageManager().markC2CMessageAsRead("account_merchant_notification", object: V2TIMCallback{
            override fun onSuccess() {
                refreshMessageAmount()
            }

            override fun onError(p0: Int, p1: String?) {
            }

        } )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun imLogin(imLoginEvent: ImLoginEvent) {
       // A signature is requested only while not logged in, so repeated ImLoginEvents do not start
       // parallel logins.
       if(!imLogin) {
            requestLoginViewModel.imSig()
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestLoginViewModel.imSigResponse.observe(this) {
            // Each state of the signature response goes to parseState with a ResultHandler tied to
            // this activity.
            parseState(it, ResultHandler(this))
        }
    }

     override fun initData() {
        super.initData()
        MMKV.defaultMMKV().encode("is_create_shop", false)
        MMKV.defaultMMKV().encode("needToken", true)
    }

     fun tencentIm(userSig: String) {
         // The safe calls mean a null StoreInfo gives a null userID, which is passed unchanged to
         // the analytics login and to the IM login.
         val storeInfo = GsonUtils.fromJson(MMKV.defaultMMKV().decodeString("storeInfo"), StoreInfo::class.java)
         val userID = storeInfo?.store?.shopkeeper
         TalkingDataSDK.onLogin(userID, null, null)
        imLogin(storeInfo, userSig)
    }

    private fun imLogin(storeInfo: StoreInfo?, userSig: String) {
        val userID = storeInfo?.store?.shopkeeper
        // The same storeInfo and userSig are reused on every retry, so a failing signature keeps
        // retrying once a second with no limit.
        TUIUtils.login(userID, userSig, object : V2TIMCallback {
            override fun onError(errFromTUICore: Int, errorMessage: String) {
                imLogin = false
                // The retry is posted from the UI thread through a view's postDelayed, giving a
                // one second pause before imLogin runs again.
                runOnUiThread {
                    mViewBind.rgMenu.postDelayed({
                        imLogin(storeInfo, userSig)
                    }, 1000)
                }
            }

            override fun onSuccess() {
                //未读消息
                refreshMessageAmount()
                // A later successful login, for example a retry, still refreshes the count but
                // does not add the listener again.
                if (!imLogin) {
                    addMessageListener()
                    imLogin = true
                }
            }
        })
    }

    private fun addMessageListener() {
        V2TIMManagerImpl.getInstance().addSimpleMsgListener(getTimMessageListener())
    }

    /**
     * Created lazily by getTimMessageListener and kept so that onDestroy can remove the same
     * instance that was added.
     */
    private var v2TIMSimpleMsgListener: V2TIMSimpleMsgListener? = null
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the badge catches up after other screens have read messages.
        refreshMessageAmount()
    }

    fun refreshMessageAmount() {
        V2TIMManagerImpl.getConversationManager().getTotalUnreadMessageCount(object: V2TIMValueCallback<Long>{
            override fun onSuccess(unread: Long) {
                // The Long count is cut to Int before the test. INVISIBLE hides the dot but keeps
                // its layout space.
                mViewBind.tvNoticeRed.visibility = if (unread.toInt() > 0) View.VISIBLE else View.INVISIBLE
            }

            override fun onError(code: Int, desc: String?) {
            }

        })
    }

    /**
     * Drops any message that arrives less than 2000 ms after the last accepted one. Example: last
     * accepted at 10000 and now 11500 gives 1500 < 2000, so it is dropped; at 12000 the gap is
     * 2000, not below 2000, so it is shown. Nothing happens while notifications are disabled.
     */
    private fun notification(message: String) {
        if (NotificationUtils.areNotificationsEnabled()) {
            val currentTimes = System.currentTimeMillis()
            if(noticeMessageCaches.isNotEmpty() && currentTimes - noticeMessageCaches.last() < 2000)
                return
            else {
                // A timestamp already in the list is skipped, so two messages in the same
                // millisecond never reuse one notification ID.
                if(noticeMessageCaches.contains(currentTimes)) return
                noticeMessageCaches.add(currentTimes)
                messageHandle(currentTimes, message)
            }
        }
    }

    private fun getTimMessageListener(): V2TIMSimpleMsgListener {
        if (v2TIMSimpleMsgListener == null) {
            v2TIMSimpleMsgListener = object : V2TIMSimpleMsgListener() {
                // A text containing "mainTitle" is shown only when the platform account sent it;
                // any other text is passed on.
                override fun onRecvC2CTextMessage(msgID: String?, sender: V2TIMUserInfo?, text: String?) {
                    super.onRecvC2CTextMessage(msgID, sender, text)
                    if (text!!.contains("mainTitle") && sender?.userID != "account_merchant_platform") return
                    notification(text!!)
                }

                override fun onRecvC2CCustomMessage(msgID: String?, sender: V2TIMUserInfo?, customData: ByteArray?) {
                    super.onRecvC2CCustomMessage(msgID, sender, customData)
                    // The custom payload is decoded as UTF-8 and then filtered like the text
                    // messages above.
                    val string = customData!!.toString(Charsets.UTF_8)
                    if (string.contains("mainTitle") && sender?.userID != "account_merchant_platform") return
                    notification(string)
                }
            }
        }
        return v2TIMSimpleMsgListener!!
    }

    override fun onDestroy() {
        super.onDestroy()
        if (v2TIMSimpleMsgListener != null) {
            // Removal happens only when imLogin is true, which is the case in which the listener
            // was registered.
            if (imLogin) {
                V2TIMManagerImpl.getInstance().removeSimpleMsgListener(v2TIMSimpleMsgListener)
                v2TIMSimpleMsgListener = null
                imLogin = false
            }
        }
    }

    /**
     * Rebuilds each label from its plain string, so earlier spans are dropped, then makes the
     * button at position bold and the rest normal. Every child of rgMenu must be an
     * AppCompatRadioButton or the cast throws.
     */
    private fun bottomStyle(position: Int) {
        val childCount = mViewBind.rgMenu.childCount
        for (index in 0 until childCount) {
            val childAt = mViewBind.rgMenu.getChildAt(index)
            val radioButton = childAt as AppCompatRadioButton
            val text = radioButton.text.toString()
            val spannable = SpannableString(text)
            spannable.setSpan(StyleSpan(if (index == position) Typeface.BOLD else Typeface.NORMAL), 0, text.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            radioButton.text = spannable
        }
    }

    private fun messageHandle(currentTimes: Long, message: String) {
        // High importance with badges; every notification posted here shares this channel ID.
        val channelConfig: NotificationUtils.ChannelConfig = NotificationUtils.ChannelConfig("importance_channel", "importance_channel1", NotificationManagerCompat.IMPORTANCE_HIGH)
        channelConfig.setShowBadge(true)

        // Long.toInt keeps the low 32 bits, e.g. 4_294_967_301 becomes 5, so IDs repeat and can be
        // negative. The same value serves as the PendingIntent request code.
        val notifyId = currentTimes.toInt()
        // Platform messages are parsed as MessagePlatformBean and shown through a custom
        // RemoteViews layout. The cover image is preloaded with Glide, and MessageImageListener
        // receives the ID, channel, intent and views.
        if (message.contains("mainTitle")) {
            val messagePlatformBean = GsonUtils.fromJson(message, MessagePlatformBean::class.java)
            val platformTitle = messagePlatformBean.data.content.mainTitle
            val platformContent = messagePlatformBean.data.content.subtitle
            val remoteViews = RemoteViews(packageName, R.layout.view_message_platform)
            remoteViews.setTextViewText(R.id.tv_title, platformTitle)
            remoteViews.setTextViewText(R.id.tv_content, platformContent)
            remoteViews.setTextViewText(R.id.tv_time, TimeUtils.millis2String(System.currentTimeMillis(), "HH:mm"))
            val intent = Intent()
            intent.putExtra("url", messagePlatformBean.data.content.content)
            intent.putExtra("isCusStatus", false)
            intent.setClass(this@MainActivity, CusH5Activity::class.java)
            // A per-message request code keeps FLAG_UPDATE_CURRENT from replacing the url extra of
            // an earlier notification that is still showing.
            val pendingIntent = PendingIntent.getActivity(this, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            Glide.with(this)
                .load(messagePlatformBean.data.content.coverPlanUrl)
                .listener(MessageImageListener(notifyId,channelConfig,pendingIntent,remoteViews)).preload()
        } else {
            NotificationUtils.notify(notifyId, channelConfig) { builder ->
                val title: String
                val content: String
                val messageNoticeBean = GsonUtils.fromJson(message, MessageNoticeBean::class.java)
                val pendingIntent: PendingIntent
                // Messages containing "orderNo" are shop order notices: the title comes from type
                // 6 to 9 and the text from the message body.
                if(message.contains("orderNo")){
                    title = getOrderShopTitle(messageNoticeBean.data.type)
                    content  = messageNoticeBean.data.content.content
                    val intent = Intent()
                    intent.setClass(this@MainActivity, TransparentNoticeMessageActivity::class.java)
                    // Request code 0 is shared by the notice intents, which carry no extras, so
                    // updating the existing PendingIntent changes nothing they need.
                    pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                    builder.setContentIntent(pendingIntent)
                } else {
                    val type = messageNoticeBean.data.type
                    title = getOrderNoticeTitle(type)
                    content  = getOrderNoticeContent(type)
                    // Types 1, 3 and 5 open the reservation screen. Any other type, including 2,
                    // opens the notice screen with the title and text of getOrderNoticeTitle and
                    // getOrderNoticeContent.
                    if(type == 1 || type == 3 || type == 5) {
                        var bookingTime = System.currentTimeMillis()
                        try {
                            // Falls back to the current time when parsing returns -1 or throws, so
                            // the extra always holds a timestamp.
                            val parsed = TimeUtils.string2Millis(messageNoticeBean.data.content.bookingTime, "yyyy年MM月dd日 HH:mm")
                            if (parsed != -1L) bookingTime = parsed
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val intent = Intent()
                        intent.putExtra("reservationId", messageNoticeBean.data.content.reservationId)
                        intent.putExtra("reservationTime", bookingTime)
                        intent.setClass(this@MainActivity, TransparentReservationActivity::class.java)
                        pendingIntent = PendingIntent.getActivity(this, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                        builder.setContentIntent(pendingIntent)
                    } else {
                        val intent = Intent()
                        intent.setClass(this@MainActivity, TransparentNoticeMessageActivity::class.java)
                        pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                        builder.setContentIntent(pendingIntent)
                    }
                }

                // Auto-cancel removes the notification when it is tapped; the intent was already
                // set in the branch above.
                builder.setSmallIcon(R.mipmap.ic_logo)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setAutoCancel(true)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUnread(refreshMainMessageEvent: RefreshMainMessageEvent) {
        refreshMessageAmount()
    }

    /**
     * Body text for reservation notices; types other than 1, 2, 3 and 5 give an empty string.
     */
    private fun getOrderNoticeContent(type: Int): String {
        return when(type) {
            1 -> "请做好接待准备！！"
            2 -> "不过还有其他客户正在预约！！"
            3 -> "希望尽快恢复接待！！"
            5 -> "客户即将到达战场！！"
            else -> ""
        }
    }

    /**
     * Titles for the same types as getOrderNoticeContent, with an empty string for any other type.
     */
    private fun getOrderNoticeTitle(type: Int): String {
        return when(type) {
            1 -> "您有新的一条预约通知，请查看！！"
            2 -> "您有新的一条用户取消通知，请查看！！"
            3 -> "您刚取消了一个顾客预约，请查看！！"
            5 -> "您有新的一条预约接待，请查看！！"
            else -> ""
        }
    }

    /**
     * Titles for shop order types 6 to 9; any other type gives an empty title.
     */
    private fun getOrderShopTitle(type: Int): String {
        return when(type) {
            6 -> "待付款提示"
            7 -> "发货提示"
            8 -> "退单提示"
            9 -> "支付成功提示"
            else -> ""
        }
    }



}
