/*
 * Shows one order's details and offers the actions its status allows. initView reads the order
 * number from the launching intent, and onResume asks the order ViewModel for the details on every
 * resume. createObserver routes six ViewModel response streams to handler objects. When details
 * arrive, orderDetailShow fills the views and calls orderBtnState, which reassigns the shared
 * bottom buttons (tvLeft1, tvRight1 to tvRight3) and starts or stops the pay countdown. Refund and
 * after-sale clicks either open a web page or start an activity through a GhostFragment so that a
 * result comes back, and payment goes from the ViewModel to the WeChat SDK.
 */
package com.evvivex.tonyshop.ui.activity.order

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.OrderDetailBean
import com.evvivex.tonyshop.data.model.bean.PayOrderBean
import com.evvivex.tonyshop.data.repository.request.PayOrderBody
import com.evvivex.tonyshop.databinding.ActivityOrderDetailBinding
import com.evvivex.tonyshop.event.GoShopPageEvent
import com.evvivex.tonyshop.ui.activity.ApplyRefundActivity
import com.evvivex.tonyshop.ui.activity.MainActivity
import com.evvivex.tonyshop.ui.activity.SelectSalesActivity
import com.evvivex.tonyshop.ui.activity.ShoppingDetailActivity
import com.evvivex.tonyshop.ui.popup.CallBackWithData
import com.evvivex.tonyshop.ui.popup.FullDialog
import com.evvivex.tonyshop.ui.popup.SimpleCallBack
import com.evvivex.tonyshop.ui.popup.noticeCancelable
import com.evvivex.tonyshop.ui.popup.noticeFull
import com.evvivex.tonyshop.ui.popup.noticeWithoutTitle
import com.evvivex.tonyshop.ui.popup.orderCancel
import com.evvivex.tonyshop.ui.viewmodel.request.RequestOrderViewModel
import com.evvivex.tonyshop.util.CallUtils
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.KImageUtils
import com.evvivex.tonyshop.util.KSizeUtils
import com.evvivex.tonyshop.util.KToastUtil
import com.evvivex.tonyshop.util.KUtils
import com.evvivex.tonyshop.util.StatusBarUtil
import com.evvivex.tonyshop.util.wechat.IWeChatPayCallback
import com.evvivex.tonyshop.util.wechat.WeChatUtils
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ActivityMessenger
import me.hgj.jetpackmvvm.util.GhostFragment
import me.hgj.jetpackmvvm.util.putExtras
import me.hgj.jetpackmvvm.util.startActivity
import org.greenrobot.eventbus.EventBus

/**
 * The BaseViewModel type argument is the base class's own model; every order request in this
 * screen goes through requestOrderViewModel.
 */
class OrderDetailActivity : BaseActivity1<BaseViewModel, ActivityOrderDetailBinding>() {

    /**
     * Written once in initView and sent with the detail, pay and refund requests and the refund
     * and after-sale screen extras; the copy button copies this value, not the displayed tvOrderNo
     * text.
     */
    var orderNo: String = ""

    val requestOrderViewModel: RequestOrderViewModel by viewModels()

    /**
     * Starts as true and is overwritten from the first product on each load; the after-sale click
     * shows a toast instead of acting when it is false.
     */
    private var supportReturn = true

    /**
     * Copied from the first product on each load; 0 means the after-sale click opens
     * SelectSalesActivity, and any other value opens the refund detail web page.
     */
    private var refundStatus: Int = 0

    /**
     * Null until the first detail response has been handled. Every button listener that reads it
     * is attached in orderBtnState, so no click can reach it before a load.
     */
    var orderDetailBean: OrderDetailBean? = null

    /**
     * At most one countdown is kept: orderBtnState cancels the old timer before replacing it, and
     * stopPayTimeCount and onDestroy cancel it.
     */
    private var countDownWaitPayTimer: CountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        statusBar()
        //订单详情
        mViewBind.tvTitle.text = "订单详情"
        mViewBind.imgBack.setOnClickListener {
            onBackPressed()
        }
        // If the extra is missing, calling toString on the null value yields the text "null", and
        // that text becomes the order number.
        orderNo = intent?.getStringExtra("orderNo").toString()
        mViewBind.tvOrderNoCopy.setOnClickListener {
            ClipboardUtils.copyText(orderNo)
            KToastUtil.showShort("复制成功")
        }
    }

    /**
     * Each stream is handled by a success and an error handler object; several of them receive
     * this activity so they can call back into it, for example orderDetailShow or wechatPay.
     */
    override fun createObserver() {
        super.createObserver()
        requestOrderViewModel.run {
            // orderDetailBean must be set before orderDetailShow runs, because deliveryDetail,
            // afterSaleDetail, the pay countdown and the click handlers read the field with !!
            // rather than the parameter.
            orderDetailResponse.observe(this@OrderDetailActivity) { resultState ->
                parseState(resultState, OrderDetailLoadedHandler(this@OrderDetailActivity), OrderDetailErrorHandler(this@OrderDetailActivity))
            }
            orderDeleteResponse.observe(this@OrderDetailActivity) { resultState ->
                parseState(resultState, OrderDeleteSuccessHandler(this@OrderDetailActivity), OrderDeleteErrorHandler)
            }
            payOrderResponse.observe(this@OrderDetailActivity) { resultState ->
                parseState(resultState, PayOrderHandler(this@OrderDetailActivity), PayErrorHandler)
            }
            orderCancelResponse.observe(this@OrderDetailActivity) { resultState ->
                parseState(resultState, CancelSuccessHandler(this@OrderDetailActivity), CancelErrorHandler(this@OrderDetailActivity))
            }
            orderReceivedResponse.observe(this@OrderDetailActivity) { resultState ->
                parseState(resultState, ReceiveResultHandler(this@OrderDetailActivity), ReceiveErrorHandler)
            }
            orderBuyAgainResponse.observe(this@OrderDetailActivity) { resultState ->
                parseState(resultState, BuySuccessHandler, BuyErrorHandler)
            }
        }
    }

    /**
     * The parameter shadows the field of the same name, so this method reads only the parameter,
     * while orderBtnState and the methods it calls read the field.
     */
    fun orderDetailShow(orderDetailBean: OrderDetailBean) {
        mViewBind.run {
            tvName.text = orderDetailBean.nickName
            tvMobile.text = orderDetailBean.recipientMobile
            tvAddress.text =
                "${orderDetailBean.province}${orderDetailBean.city}${orderDetailBean.county}${orderDetailBean.address}"
            tvOrderNo.text = orderDetailBean.orderNo
            tvStatus.text = orderDetailBean.statusVal
            imgStatus.setImageResource(getStatusIcon(orderDetailBean.status))
            // Prices arrive as integer hundredths of a yuan, so a logisticsPrice of 1250 is
            // divided by 100 and shown with two decimals as "¥12.50".
            tvOrderYunfeiPrice.text =
                "¥${NumberUtils.format(orderDetailBean.logisticsPrice.toDouble() / 100.0, 2)}"
            tvOrderTotalPrice.text =
                "¥${NumberUtils.format(orderDetailBean.presentPrice.toDouble() / 100, 2)}"
            tvDiscountPrice.text =
                "-¥${NumberUtils.format(orderDetailBean.discountPrice.toDouble() / 100, 2)}"
            tvOrderCreateTime.text = TimeUtils.millis2String(orderDetailBean.createTime)
            // A paymentTime of 0 is taken to mean no payment, and both the time and its title are
            // hidden; any other value is formatted as epoch milliseconds.
            if (orderDetailBean.paymentTime != 0L) {
                tvOrderPayTime.visibility = View.VISIBLE
                tvOrderPayTimeTitle.visibility = View.VISIBLE
                tvOrderPayTime.text = TimeUtils.millis2String(orderDetailBean.paymentTime)
            } else {
                tvOrderPayTime.visibility = View.GONE
                tvOrderPayTimeTitle.visibility = View.GONE
            }
            val remark = orderDetailBean.memo
            tvRemark.text = remark
            // A null, empty or whitespace-only memo hides the whole remark row.
            llRemark.visibility = if (!remark.isNullOrBlank()) View.VISIBLE else View.GONE
            // Only the first product is shown. With an empty product list, the product views keep
            // whatever they showed before, and supportReturn and refundStatus keep their previous
            // values.
            if (orderDetailBean.products.isNotEmpty()) {
                val product = orderDetailBean.products[0]
                supportReturn = product.supportReturn
                tvGoodName.text = product.spuName
                KImageUtils.loadImage(this@OrderDetailActivity, product.fileUrl, imgGood)
                tvGoodSpecs.text = KUtils.specShow(product.skuAttrs)
                SpanUtils.with(tvGoodPrice)
                    .append("¥")
                    .setFontSize(KSizeUtils.sp2px(12F))
                    .appendSpace(SizeUtils.dp2px(1F))
                    .append(NumberUtils.format(product.originPrice.toDouble() / 100.0, 2))
                    .setFontSize(KSizeUtils.sp2px(14F))
                    .create()
                tvGoodAmount.text = "x ${product.quantity}"
                tvGoodAmount2.text = "共${product.quantity}件商品，应付金额："
                SpanUtils.with(tvPayPrice)
                    .append("¥")
                    .setFontSize(KSizeUtils.sp2px(14F))
                    .appendSpace(SizeUtils.dp2px(1F))
                    .append(NumberUtils.format(product.buyTotal.toDouble() / 100.0, 2))
                    .setFontSize(KSizeUtils.sp2px(16F))
                    .create()
                // The goods total comes from the order's buyPrice, while the payable amount above
                // comes from the first product's buyTotal.
                tvOrderGoodTotalPrice.text =
                    "¥${NumberUtils.format(orderDetailBean.buyPrice.toDouble() / 100, 2)}"
                // tvTuikuan shows only when returnShow is non-zero and refundStatus is 0. For
                // example, returnShow 1 with refundStatus 0 shows "退款", returnShow 2 with
                // refundStatus 0 shows "退款成功", and any non-zero refundStatus hides the button.
                val refundShow = product.refundShow
                refundStatus = product.refundStatus//退款状态
                val returnShow = product.returnShow
                //退款按钮：1显示"退款"，否则显示"退款成功"
                tvTuikuan.visibility =
                    if (returnShow != 0 && refundStatus == 0) View.VISIBLE else View.GONE
                tvTuikuan.text = if (returnShow == 1) "退款" else "退款成功"
                //售后按钮：refundShow为3时置灰不可点
                //退款状态为0显示"申请售后"，否则显示退款状态文字
                tvShouhou.visibility =
                    if (refundShow != 0 || refundStatus != 0) View.VISIBLE else View.GONE
                // The else branch restores alpha and enabled state, because a reload on resume may
                // follow a load that disabled the button.
                if (product.refundShow == 3) {
                    tvShouhou.alpha = 0.5f
                    tvShouhou.isEnabled = false
                    tvShouhou.text = "申请售后"
                } else {
                    tvShouhou.alpha = 1f
                    tvShouhou.isEnabled = true
                }
                // This assignment runs after the branch above, so its text wins in every case,
                // including when refundShow is 3.
                if (refundStatus == 0)
                    tvShouhou.text = "申请售后"
                else
                    tvShouhou.text = KUtils.orderDetailRefundStatusVal(refundStatus, returnShow)
            }

        }
        // Called last, so the button states and the timer are set up only after the views hold the
        // new data.
        orderBtnState(orderDetailBean.status)
    }

    /**
     * The title bar gets a top padding equal to the status bar height, because immersive mode lets
     * the layout draw under the status bar.
     */
    private fun statusBar() {
        mViewBind.clTitle.setPadding(
            0,
            StatusBarUtil.getStatusBarHeight(this@OrderDetailActivity),
            0,
            0
        )
        StatusBarUtil.immersive(this, ColorUtils.string2Int("#F1C50E"))
    }


    /**
     * Each status sets only the buttons it names, and the btn helpers always make their view
     * visible. A view hidden for one status therefore stays hidden on a later load unless the new
     * status calls a helper on it. Listeners are replaced on every load, so a click always uses
     * the latest order data.
     */
    private fun orderBtnState(status: Int) {
        deliveryDetail(status)
        afterSaleDetail(status)
        mViewBind.run {
            when (status) {
                1 -> {//未支付
                    tvRight1.visibility = View.VISIBLE
                    llWaitPayCount.visibility = View.VISIBLE
                    tvRight1.text = "立即付款"
                    tvRight1.setOnClickListener {
                        pay()
                    }
                    // tvPay and tvRight1 both start the same payment request.
                    tvPay.setOnClickListener {
                        pay()
                    }
                    //待支付倒计时
                    countDownWaitPayTimer?.cancel()
                    // The duration is the deadline minus the current time; a deadline ten minutes
                    // ahead gives 600000 ms.
                    countDownWaitPayTimer = OrderStateTimer(
                        orderDetailBean!!.overtimeTime - System.currentTimeMillis(), this, this@OrderDetailActivity
                    ).start()
                    tvRight3.visibility = View.GONE
                    btnOrderCancel(tvLeft1)
                    btnContact(tvRight2)
                }
                11 -> {//待成团
                    tvRight3.visibility = View.GONE
                    stopPayTimeCount()
                    btnOrderCancel(tvLeft1)
                    btnOrderBuyAgain(tvRight1)
                    btnContact(tvRight2)
                }

                2 -> {//待审核
                    tvRight3.visibility = View.GONE
                    stopPayTimeCount()
                    btnOrderCancel(tvLeft1)
                    btnOrderBuyAgain(tvRight1)
                    btnContact(tvRight2)
                }
                3 -> {//待锁库
                    tvLeft1.visibility = View.GONE
                    tvRight3.visibility = View.GONE
                    stopPayTimeCount()
                    btnOrderBuyAgain(tvRight1)
                    btnContact(tvRight2)
                }
                4 -> {//待配货
                    tvLeft1.visibility = View.GONE
                    tvRight2.visibility = View.GONE
                    tvRight3.visibility = View.GONE
                    stopPayTimeCount()
                    btnOrderBuyAgain(tvRight1)
                    btnContact(tvRight2)
                }
                8 -> {//交易完成
                    tvRight3.visibility = View.GONE
                    stopPayTimeCount()
                    btnOrderDelete(tvLeft1)
                    btnOrderBuyAgain(tvRight1)
                    btnContact(tvRight2)
                }
                // For statuses 5 and 6, tvRight2 holds the receipt confirmation, so contact moves
                // to tvRight3.
                5 -> {//待收货
                    tvLeft1.visibility = View.GONE
                    stopPayTimeCount()
                    //联系客服
                    btnContact(tvRight3)
                    btnOrderBuyAgain(tvRight1)
                    btnOrderReceived(tvRight2)
                }
                6 -> {//部分发货
                    tvLeft1.visibility = View.GONE
                    stopPayTimeCount()
                    //联系客服
                    btnContact(tvRight3)
                    btnOrderBuyAgain(tvRight1)
                    btnOrderReceived(tvRight2)
                }
                7 -> {//全部签收
                    tvLeft1.visibility = View.GONE
                    tvRight3.visibility = View.GONE
                    stopPayTimeCount()
                    btnOrderBuyAgain(tvRight1)
                    btnContact(tvRight2)
                }

                9, 10 -> {//交易关闭、拼团失败
                    tvRight3.visibility = View.GONE
                    stopPayTimeCount()
                    btnOrderDelete(tvLeft1)
                    btnOrderBuyAgain(tvRight1)
                    btnContact(tvRight2)
                }
                else -> {
                    stopPayTimeCount()
                }

            }
        }

        mViewBind.run {
            //申请退款
            tvTuikuan.setOnClickListener {
                // With an existing refund or exchange, the first product's refundId is put into a
                // web URL. The current time is appended so each open gets a distinct URL.
                if (orderDetailBean!!.hasRefundExchange) {
                    startCusWeb("https://web.shop.example/#/afterSaleDeatil?refundID=${orderDetailBean!!.products[0].refundId}&timestamp=${System.currentTimeMillis()}")
                } else {
                    val intent = Intent(this@OrderDetailActivity, ApplyRefundActivity::class.java)
                        .putExtras("orderNo" to orderNo)
                    // The activity is started through a headless GhostFragment added to this
                    // activity, so its result reaches OrderDetailResultCallback1.
                    val fragmentManager = supportFragmentManager
                    val fragment = GhostFragment()
                    // The shared request code is increased before each launch, so every launch
                    // uses a code not used by an earlier one.
                    ActivityMessenger.sRequestCode = ActivityMessenger.sRequestCode + 1
                    fragment.init(ActivityMessenger.sRequestCode, intent, OrderDetailResultCallback1(fragmentManager, fragment, this@OrderDetailActivity))
                    // commitAllowingStateLoss lets the fragment be added even after the activity
                    // state has been saved.
                    fragmentManager.beginTransaction()
                        .add(fragment, GhostFragment::class.java.simpleName)
                        .commitAllowingStateLoss()
                }
            }

            //售后
            tvShouhou.setOnClickListener {
                // refundStatus is checked only after supportReturn, so a product without return
                // support always gets the toast, whatever its refund state.
                if (supportReturn) {
                    if (refundStatus != 0)
                        startCusWeb("https://web.shop.example/#/afterSaleDeatil?refundID=${orderDetailBean!!.products[0].refundId}&timestamp=${System.currentTimeMillis()}")
                    else {
                        val intent = Intent(this@OrderDetailActivity, SelectSalesActivity::class.java)
                            .putExtras("orderNo" to orderNo)
                        val fragmentManager = supportFragmentManager
                        val fragment = GhostFragment()
                        ActivityMessenger.sRequestCode = ActivityMessenger.sRequestCode + 1
                        fragment.init(ActivityMessenger.sRequestCode, intent, OrderDetailResultCallback2(fragmentManager, fragment, this@OrderDetailActivity))
                        fragmentManager.beginTransaction()
                            .add(fragment, GhostFragment::class.java.simpleName)
                            .commitAllowingStateLoss()
                    }
                } else {
                    KToastUtil.showShort("抱歉，该商品不支持退货")
                }
            }
        }
    }

    /**
     * The payment parameters come back through payOrderResponse; if ComUtils.hasPackage returns
     * false, only the no_wechat_pay notice is shown and no request is sent.
     */
    private fun pay() {
        if (ComUtils.hasPackage(this)) {
            requestOrderViewModel.payOrder(PayOrderBody(orderNo))
        } else {
            MaterialDialog(this).noticeWithoutTitle(getString(R.string.no_wechat_pay), null)
        }
    }

    /**
     * The bottom list has one item, the formatted contact number. Tapping it calls at once when
     * CALL_PHONE is already granted and otherwise goes through checkPermission.
     */
    private fun btnContact(contact: TextView) {
        contact.visibility = View.VISIBLE
        contact.text = "联系客服"
        contact.setOnClickListener {
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .asBottomList(
                    "联系客服",
                    arrayOf(CallUtils.format344h(getString(R.string.contact_tel)).toString()),
                    intArrayOf(R.mipmap.ic_shop_call),
                    -1,
                    { _, _ ->
                        if (PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
                            callContact()
                        } else {
                            checkPermission()
                        }
                    },
                    R.layout.cuspopup_bottom_impl_list,
                    R.layout.cuspopup_adapter_text_match
                ).show()
        }
    }

    /**
     * The raw contact_tel string is dialled; the formatted form is used only for display.
     */
    private fun callContact() {
        CallUtils.call(getString(R.string.contact_tel), this@OrderDetailActivity)
    }

    /**
     * The first product's spuId is passed under the key "orderId", and this screen finishes after
     * the detail screen starts.
     */
    private fun btnOrderBuyAgain(buyAgain: TextView) {
        buyAgain.visibility = View.VISIBLE
        buyAgain.text = "再次购买"
        buyAgain.setOnClickListener {
            startActivity(
                ShoppingDetailActivity::class,
                "orderId" to orderDetailBean!!.products[0].spuId
            )
            finish()
        }
    }

    private fun btnOrderReceived(received: TextView) {
        received.visibility = View.VISIBLE
        received.text = "确认收货"
        received.setOnClickListener {
            // Only status 6 with not every package signed gets the warning about unsigned
            // packages; every other case gets the plain confirmation.
            MaterialDialog(this).noticeCancelable(
                if (orderDetailBean!!.status == 6 && !orderDetailBean!!.orderPackageNum.signAll)
                    "您还有未签收包裹，是否确认收货？"
                else
                    "您是否确认收货？",
                simpleCallBack = OrderReceivedCallBack(this)
            )
        }
    }

    private fun btnOrderCancel(delete: TextView) {
        delete.visibility = View.VISIBLE
        delete.text = "取消订单"
        delete.setOnClickListener {
            // The reason chosen in the dialog is sent along with the order id.
            MaterialDialog(this, FullDialog).orderCancel(OrderCancelCallBack(this))
        }
    }

    /**
     * Nothing is deleted until OrderDeleteCallBack is invoked from the confirmation dialog.
     */
    private fun btnOrderDelete(delete: TextView) {
        delete.visibility = View.VISIBLE
        delete.text = "删除订单"
        delete.setOnClickListener {
            MaterialDialog(this).noticeFull(
                "确认删除订单？", "删除后将不可恢复", simpleCallBack = OrderDeleteCallBack(this)
            )
        }
    }


    /**
     * Copies every signed field of the server's payment bean into a PayReq, registers a callback,
     * then hands the request to WeChatUtils. Success reloads the details, so the new status
     * redraws the buttons and stops the countdown. Failure leaves the screen as it is.
     */
    fun wechatPay(payOrderBean: PayOrderBean) {
        var authInfo = payOrderBean
        val req = PayReq()
        req.appId = authInfo.appId
        req.nonceStr = authInfo.nonceStr
        req.packageValue = authInfo.packageValue
        req.partnerId = authInfo.partnerId
        req.prepayId = authInfo.prepayId
        req.sign = authInfo.sign
        req.timeStamp = authInfo.timeStamp
        WeChatUtils.getInstance().onPaySuccess(object : IWeChatPayCallback {
            override fun onPaySuccess() {
                requestOrderViewModel.orderDetail(orderNo)
            }

            override fun onPayFailure() {

            }
        }).pay(req)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled so its ticks stop once the activity is gone.
        stopPayTimeCount()
    }

    /**
     * Hides the countdown bar even when no timer was started, and does nothing to the timer when
     * it is null.
     */
    private fun stopPayTimeCount() {
        mViewBind.llWaitPayCount.visibility = View.GONE
        countDownWaitPayTimer?.cancel()
    }

    private fun deliveryDetail(status: Int) {
        // This panel needs isShowCancel to be false, and the after-sale panel needs it to be true,
        // so at most one of the two panels is visible.
        mViewBind.llDeliveryInfo.visibility =
            if (orderDetailBean!!.isShowLogistics && !orderDetailBean!!.isShowCancel) View.VISIBLE else View.GONE
        // Statuses without a branch keep the text already in tvDeliveryInfo.
        when (status) {
            5 -> {
                mViewBind.tvDeliveryInfo.text = "该订单包裹已发出，点此查看详情"
            }
            6 -> {
                mViewBind.tvDeliveryInfo.text = "该订单包裹已发出，点此查看详情"
            }
            7 -> {
                mViewBind.tvDeliveryInfo.text = "该订单已全部签收，点此查看详情"
            }
            8, 10, 9 -> {
                mViewBind.tvDeliveryInfo.text = "该订单已全部签收，点此查看详情"
            }
        }
        mViewBind.llDeliveryInfo.setOnClickListener {
            // A null singleLogisticsInfo puts the text "null" into the id parameter, because a
            // string template prints a null value as "null".
            startCusWeb(
                "https://web.shop.example/#/logistics/detail?orderNo=${orderDetailBean!!.orderId}&id=${orderDetailBean!!.singleLogisticsInfo?.logisticsId}&timestamp=${System.currentTimeMillis()}",
                false
            )
        }
    }

    private fun afterSaleDetail(status: Int) {
        // Visibility depends only on isShowCancel; the status decides only the text.
        mViewBind.llAfterSaleInfo.visibility =
            if (orderDetailBean!!.isShowCancel) View.VISIBLE else View.GONE
        when (status) {
            // Status 3 shows the server's cancelInformation text as it is. Statuses 6 to 10 show
            // the same three-colour message with refundPrice in hundredths, so 1990 is shown as
            // "¥19.90".
            3 -> {// 待锁库
                mViewBind.tvAfterSaleInfo.text =
                    "取消/退款进度：${orderDetailBean!!.cancelInformation}"
            }
            6 -> {// 部分发货
                SpanUtils.with(mViewBind.tvAfterSaleInfo)
                    .append("取消/退款进度：您的退款平台已受理完成，退款金额为")
                    .setForegroundColor(ColorUtils.getColor(R.color.theme_black))
                    .append("¥${NumberUtils.format(orderDetailBean!!.refundPrice.toFloat() / 100, 2)}")
                    .setForegroundColor(ColorUtils.getColor(R.color.theme_red))
                    .append("，请您注意查收")
                    .setForegroundColor(ColorUtils.getColor(R.color.theme_black))
                    .create()
            }
            7 -> {// 全部签收
                SpanUtils.with(mViewBind.tvAfterSaleInfo)
                    .append("取消/退款进度：您的退款平台已受理完成，退款金额为")
                    .setForegroundColor(ColorUtils.getColor(R.color.theme_black))
                    .append("¥${NumberUtils.format(orderDetailBean!!.refundPrice.toFloat() / 100, 2)}")
                    .setForegroundColor(ColorUtils.getColor(R.color.theme_red))
                    .append("，请您注意查收")
                    .setForegroundColor(ColorUtils.getColor(R.color.theme_black))
                    .create()
            }
            8 -> {// 交易完成
                SpanUtils.with(mViewBind.tvAfterSaleInfo)
                    .append("取消/退款进度：您的退款平台已受理完成，退款金额为")
                    .setForegroundColor(ColorUtils.getColor(R.color.theme_black))
                    .append("¥${NumberUtils.format(orderDetailBean!!.refundPrice.toFloat() / 100, 2)}")
                    .setForegroundColor(ColorUtils.getColor(R.color.theme_red))
                    .append("，请您注意查收")
                    .setForegroundColor(ColorUtils.getColor(R.color.theme_black))
                    .create()
            }
            9 -> {// 交易关闭
                SpanUtils.with(mViewBind.tvAfterSaleInfo)
                    .append("取消/退款进度：您的退款平台已受理完成，退款金额为")
                    .setForegroundColor(ColorUtils.getColor(R.color.theme_black))
                    .append("¥${NumberUtils.format(orderDetailBean!!.refundPrice.toFloat() / 100, 2)}")
                    .setForegroundColor(ColorUtils.getColor(R.color.theme_red))
                    .append("，请您注意查收")
                    .setForegroundColor(ColorUtils.getColor(R.color.theme_black))
                    .create()
            }
            10 -> {// 拼团失败
                SpanUtils.with(mViewBind.tvAfterSaleInfo)
                    .append("取消/退款进度：您的退款平台已受理完成，退款金额为")
                    .setForegroundColor(ColorUtils.getColor(R.color.theme_black))
                    .append("¥${NumberUtils.format(orderDetailBean!!.refundPrice.toFloat() / 100, 2)}")
                    .setForegroundColor(ColorUtils.getColor(R.color.theme_red))
                    .append("，请您注意查收")
                    .setForegroundColor(ColorUtils.getColor(R.color.theme_black))
                    .create()
            }
        }
        // The refund progress page gets both orderId and orderNo, plus the current time to make
        // each URL distinct.
        mViewBind.llAfterSaleInfo.setOnClickListener {
            startCusWeb(
                "https://web.shop.example/#/refund-schedule?id=${orderDetailBean!!.orderId}&orderNo=${orderDetailBean!!.orderNo}&timestamp=${System.currentTimeMillis()}",
                false
            )
        }
    }


    /**
     * If the user denies without choosing "never ask again", this method calls itself and asks
     * again. Requests repeat until the permission is granted or permanently denied, and a
     * permanent denial shows a dialog instead.
     */
    private fun checkPermission() {
        if (!PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
            PermissionUtils.permission(Manifest.permission.CALL_PHONE)
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: MutableList<String>) {
                        callContact()
                    }

                    override fun onDenied(
                        permissionsDeniedForever: MutableList<String>,
                        permissionsDenied: MutableList<String>
                    ) {
                        if (permissionsDeniedForever.isNotEmpty()) {
                            MaterialDialog(this@OrderDetailActivity).noticeFull(
                                getString(R.string.permission_call_phone_open_title),
                                getString(R.string.permission_call_phone_open_remind_content),
                                "去开启",
                                "拒绝",
                                PermissionDeniedCallBack(),
                            )
                        } else {
                            checkPermission()
                        }
                    }
                })
                .request()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the screen after returning from the refund,
        // after-sale, web or WeChat screens.
        requestOrderViewModel.orderDetail(orderNo)
    }

    /**
     * 转换剩余时间
     */
    fun timeTrans(times: Long): String {
        // Whole seconds are split into minutes and seconds, each padded to two digits. For
        // example, 125000 ms gives sec 125, min 2 and s 5, so the text is "剩余：02分钟05秒". Minutes
        // are not capped, so 6000000 ms shows 100 minutes.
        var sec = times / 1000
        var min = sec / 60
        var s = sec % 60
        return "剩余：${if (min < 10) "0$min" else min}分钟${if (s < 10) "0$s" else s}秒"
    }

    override fun onBackPressed() {
        // When the "goDetail" flag is set, it is cleared before the event is posted, so only the
        // first back press takes this path. Every activity except MainActivity is then finished.
        if (MMKV.defaultMMKV().decodeBool("goDetail")) {
            MMKV.defaultMMKV().encode("goDetail", false)
            EventBus.getDefault().post(GoShopPageEvent())
            ActivityUtils.finishOtherActivities(MainActivity::class.java)
        } else super.onBackPressed()
    }

    /**
     * Status 10 and any unlisted status fall through to the else icon; statuses 5, 6 and 7 share
     * one icon.
     */
    private fun getStatusIcon(status: Int): Int {
        return when (status) {
            1 -> R.mipmap.ic_order_wait_pay//待付款
            2 -> R.mipmap.ic_order_wait_check//待审核
            //待配货
            4 -> R.mipmap.ic_order_wait_send_package
            //待收货
            5, 6, 7 -> R.mipmap.ic_order_send_package
            //交易完成
            8 -> R.mipmap.ic_order_success
            //交易关闭
            9 -> R.mipmap.ic_order_trad_close
            3 -> R.mipmap.ic_order_lock//待锁库
            11 -> R.mipmap.ic_order_wait_group//待成团
            else -> R.mipmap.ic_order_close//已关闭
        }
    }
}
