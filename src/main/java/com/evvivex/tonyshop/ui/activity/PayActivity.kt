/*
 * Drives a checkout screen for one product passed in the intent: it loads the user's addresses,
 * books the product, confirms prices, then creates an order and pays it through WeChat Pay. Data
 * moves through a chain of observers. The address result calls addressViewControl, which books the
 * product; the booking key leads to waitBuy or straight to confirmFast; confirmFast fills the
 * goods list and the price labels. Tapping pay runs checkAndPay, then createOrder, payOrder and
 * wechatPay, whose callback opens either the success page or the order detail. createOrderInfo
 * reads shared fields such as bookKey, productWaitBuyBean and receiveAddressBean, so those must be
 * set before it runs.
 */
package com.evvivex.tonyshop.ui.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.alipay.mobile.beehive.util.KeyBoardUtil
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.PayOrderBean
import com.evvivex.tonyshop.data.model.bean.PaymentTypeBean
import com.evvivex.tonyshop.data.model.bean.ProductBookOrderBean
import com.evvivex.tonyshop.data.model.bean.ReceiveAddressBean
import com.evvivex.tonyshop.data.repository.request.ConfirmFastBody
import com.evvivex.tonyshop.data.repository.request.PayOrderBody
import com.evvivex.tonyshop.data.repository.request.ProductItem2Body
import com.evvivex.tonyshop.data.repository.request.ProductItemBody
import com.evvivex.tonyshop.databinding.ActivityPayBinding
import com.evvivex.tonyshop.event.DeliveryDeleteEvent
import com.evvivex.tonyshop.ui.activity.order.OrderDetailActivity
import com.evvivex.tonyshop.ui.activity.order.PaySuccessActivity
import com.evvivex.tonyshop.ui.adapter.order.PaymentGoodAdapter
import com.evvivex.tonyshop.ui.adapter.order.PaymentTypeAdapter
import com.evvivex.tonyshop.ui.popup.FullDialog
import com.evvivex.tonyshop.ui.popup.SimpleCallBack
import com.evvivex.tonyshop.ui.popup.noticeWithoutTitle
import com.evvivex.tonyshop.ui.popup.payDiscount
import com.evvivex.tonyshop.ui.viewmodel.request.RequestOrderViewModel
import com.evvivex.tonyshop.ui.viewmodel.request.RequestReceiveAddressViewModel
import com.evvivex.tonyshop.util.ButtonUtils
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.KSizeUtils
import com.evvivex.tonyshop.util.KToastUtil
import com.evvivex.tonyshop.util.wechat.IWeChatPayCallback
import com.evvivex.tonyshop.util.wechat.WeChatUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ActivityMessenger
import me.hgj.jetpackmvvm.util.startActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述: 立即支付页面
 */
class PayActivity:BaseActivity1<BaseViewModel,ActivityPayBinding>() {

    /**
     * Product being bought, read from the "payGood" extra in initView. createOrderInfo sends it
     * unchanged or copies its fields into a ProductItem2Body.
     */
    private lateinit var product: ProductItemBody
    /**
     * Chosen delivery address. When it is null, the add-address row shows, the address card hides
     * and Delivery is left out of the confirm body.
     */
    internal var receiveAddressBean: ReceiveAddressBean? = null
    /**
     * Id from the last DeliveryDeleteEvent, compared with the current address in onResume. It is
     * cleared only when it matches.
     */
    private var deleteId: String? = null
    /**
     * Result of confirmFast. payBtnState and checkAndPay read its unavailable items.
     */
    internal var productBookOrderBean: ProductBookOrderBean? = null
    /**
     * Result of waitBuy. When set, later bookings skip waitBuy, and the product is sent as a
     * ProductItem2Body carrying promotion data.
     */
    internal var productWaitBuyBean: ProductBookOrderBean? = null
    /**
     * Key returned by productBook. createOrderInfo asserts it is non-null, and checkAndPay books
     * again while it is null.
     */
    internal var bookKey: String? = null
    /**
     * Set by createOrderResponse, then passed to payOrder and to whichever page opens after
     * payment.
     */
    internal var orderNo = ""
    /**
     * Holds realPay from confirmFast as a raw string, not divided by 100, and is handed to
     * PaySuccessActivity.
     */
    internal var payPrice = ""
    /**
     * Discount and postage from the last confirmFast, in the same units as realPay. The labels
     * divide them by 100, and postage is sent back inside Delivery.
     */
    private var decrease = 0.0
    private var postage = 0.0
    /**
     * Title of the first promotion, shown by the discount dialog.
     */
    private var promotionTitle = ""

    private val requestReceiveAddressViewModel: RequestReceiveAddressViewModel by viewModels()
    internal val requestOrderViewModel: RequestOrderViewModel by viewModels()

    /**
     * Backing list for paymentGoodAdapter, refilled by setGoodInfo.
     */
    private val goodList = ArrayList<ProductBookOrderBean.OrderItem>()
    private lateinit var paymentGoodAdapter: PaymentGoodAdapter
    private lateinit var paymentTypeAdapter: PaymentTypeAdapter

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeTitle.tvTitle.text = "结算"
        mViewBind.includeTitle.imgBack.setOnClickListener {
            finish()
        }

        // A missing extra falls back to an empty product with zero quantity and price, so the
        // lateinit field is set before anything reads it.
        product = intent.getParcelableExtra("payGood") ?: ProductItemBody("",0,"","",0,false)

        // Both the add row and the address card open the picker in select mode. A returned address
        // replaces the current one and reruns addressViewControl, which books the product again.
        mViewBind.clAddressAdd.setOnClickListener {
            ActivityMessenger.startActivityForResult<ReceiveAddressActivity>(this, "receive_info_select" to true) { receiveInfo ->
                receiveInfo?.getParcelableExtra<ReceiveAddressBean>("receive_info")
                    ?.let {
                        receiveAddressBean = it
                        addressViewControl()
                    }
            }
        }

        mViewBind.clAddress.setOnClickListener {
            ActivityMessenger.startActivityForResult<ReceiveAddressActivity>(this, "receive_info_select" to true) { receiveInfo ->
                receiveInfo?.getParcelableExtra<ReceiveAddressBean>("receive_info")
                    ?.let {
                        receiveAddressBean = it
                        addressViewControl()
                    }
            }
        }

        mViewBind.tvPay.setOnClickListener {
            checkAndPay()
        }

        mViewBind.llContent.setOnClickListener {
            hideKeyBoard()
        }

        mViewBind.flDiscount.setOnClickListener {
            MaterialDialog(this@PayActivity, FullDialog).payDiscount(promotionTitle,decrease)
        }

        paymentGoodAdapter = PaymentGoodAdapter(goodList)
        paymentGoodAdapter.setOnItemClickListener { _, _, _ ->
            hideKeyBoard()
        }
        mViewBind.rvGood.adapter = paymentGoodAdapter

        // Only one payment type is offered, and it is preselected at index 0.
        paymentTypeAdapter = PaymentTypeAdapter(arrayListOf(PaymentTypeBean("微信支付",R.mipmap.ic_payment_wechat)))

        paymentTypeAdapter.selectedPosition = 0

        // Tapping the selected type clears it. With position 0 selected, tapping 0 sets -1 and
        // payBtnState disables the pay button; tapping 0 again selects it.
        paymentTypeAdapter.setOnItemClickListener { _, _, i ->
            hideKeyBoard()
            if (i == paymentTypeAdapter.selectedPosition){
                paymentTypeAdapter.selectedPosition = -1
            }else{
                paymentTypeAdapter.selectedPosition = i
            }
            payBtnState()
            paymentTypeAdapter.notifyDataSetChanged()
        }
        mViewBind.rvPaymentType.adapter = paymentTypeAdapter
        // Starts the chain: the address result reaches addressViewControl, which calls
        // productBook.
        requestReceiveAddressViewModel.address(true)
        focusHandle()
    }

    /** 处理输入事件 **/
    private fun focusHandle() {
        // The remark is shown as plain text. Tapping it swaps in the edit field, puts the cursor
        // at the end and opens the keyboard.
        mViewBind.tvRemark.setOnClickListener {
            mViewBind.tvRemark.visibility = View.GONE
            mViewBind.etRemark.visibility = View.VISIBLE
            mViewBind.etRemark.requestFocus()
            mViewBind.etRemark.setSelection(mViewBind.etRemark.text.toString().length)
            KeyBoardUtil.showKeyBoard(this, mViewBind.etRemark);
        }

        // On losing focus, the typed text is copied to tvRemark. The views swap back only when the
        // text is non-empty, so an empty remark keeps the edit field visible.
        mViewBind.etRemark.setOnFocusChangeListener { v, hasFocus ->
            val s = mViewBind.etRemark.text.toString()
            if (hasFocus) {
                // A gain of focus is passed on to etRemark's own onFocusChange.
                mViewBind.etRemark.onFocusChange(v, hasFocus)
            } else {
                mViewBind.tvRemark.text = s
                if (s.isNotEmpty()){
                    mViewBind.tvRemark.visibility = View.VISIBLE
                    mViewBind.etRemark.visibility = View.GONE
                }
            }
        }
    }

    private fun hideKeyBoard() {
        // Moving focus to llContent takes it off etRemark, which fires the focus listener and
        // stores the remark in tvRemark.
        mViewBind.llContent.requestFocus()
        KeyboardUtils.hideSoftInput(this@PayActivity)
    }


    override fun createObserver() {
        super.createObserver()
        //收货地址监听
        requestReceiveAddressViewModel.receiveAddressResponse.observe(this,{ resultState->
            if (resultState.listData.isNotEmpty()){
                resultState.listData.forEach {receiveAddressBean->
                    if (receiveAddressBean.isDefault){
                        this.receiveAddressBean = receiveAddressBean
                    }
                }
                addressViewControl()
            }else{
                receiveAddressBean = null
                addressViewControl()
            }
        })
        requestOrderViewModel.run {
            //报名结果监听
            productBookResponse.observe(this@PayActivity, {resultState ->
                parseState(resultState, { data ->
                    bookKey = data.bookKey
                    // The first booking goes through waitBuy. Once productWaitBuyBean is set,
                    // later bookings go straight to confirmFast.
                    if (productWaitBuyBean == null) {
                        requestOrderViewModel.waitBuy(bookKey!!)
                    }else{
                        requestOrderViewModel.confirmFast(createOrderInfo())
                    }
                },{
                    KToastUtil.showShort(it.errorMsg)
                })
            })

            waitBuyResponse.observe(this@PayActivity, { resultState ->
                parseState(resultState, { data ->
                    productWaitBuyBean = data
                    requestOrderViewModel.confirmFast(createOrderInfo())
                },{
                    KToastUtil.showShort(it.errorMsg)
                    // A waitBuy failure still confirms the order. productWaitBuyBean is still null
                    // then, so the plain product is sent.
                    requestOrderViewModel.confirmFast(createOrderInfo())
                })
            })

            //初始化订单信息监听
            confirmFastResponse.observe(this@PayActivity, { resultState ->
                parseState(resultState, { data ->
                    payPrice = data.tradeConfirmation.orderPayment.realPay.toString()
                    productBookOrderBean = data
                    // setGoodInfo ends by calling payBtnState, so any unavailable items in this
                    // result disable paying.
                    setGoodInfo(data)

                },{
                    KToastUtil.showShort(it.errorMsg)
                })
            })

            //创建订单监听
            createOrderResponse.observe(this@PayActivity, {resultState ->
                parseState(resultState, { data ->
                    orderNo = data.orderNo
                    // Payment starts as soon as the order is created, using the new order number.
                    payOrder(PayOrderBody(orderNo))
                },{
                    // Create failures go to orderCreateFail, which may reconfirm the order
                    // depending on the code.
                    orderCreateFail(it.errCode,it.message)
                })
            })

            //微信支付监听
            payOrderResponse.observe(this@PayActivity, { resultState ->
                parseState(resultState, { data ->
                    wechatPay(data)
                },{
                    KToastUtil.showShort(it.errorMsg)
                })
            })
        }
    }

    /**
     * Copies the server's payment parameters into a WeChat PayReq, registers the result callback
     * on the WeChatUtils instance, and only then calls pay. Either outcome opens a new page and
     * closes this one.
     */
    internal fun wechatPay(payOrderBean: PayOrderBean) {
        val req = PayReq()
        req.appId = payOrderBean.appId
        req.nonceStr = payOrderBean.nonceStr
        req.packageValue = payOrderBean.packageValue
        req.partnerId = payOrderBean.partnerId
        req.prepayId = payOrderBean.prepayId
        req.sign = payOrderBean.sign
        req.timeStamp = payOrderBean.timeStamp
        WeChatUtils.getInstance()
            .onPaySuccess(object : IWeChatPayCallback {
                override fun onPaySuccess() {
                    startActivity<PaySuccessActivity>("payPrice" to payPrice,"orderNo" to orderNo)
                    finish()
                }

                override fun onPayFailure() {
                    // On failure, the user lands on the detail page of the order that was already
                    // created.
                    startActivity<OrderDetailActivity>("orderNo" to orderNo)
                    finish()
                }
            })
            .pay(req)

    }

    /**
     * Builds the body used by both confirmFast and createOrder. With a wait-buy result, the single
     * item keeps the product's fields but takes promotionId and promotionType from the first
     * wait-buy item; otherwise product is sent unchanged. bookKey must be set, and Delivery is
     * null when no address is chosen.
     */
    internal fun createOrderInfo(): ConfirmFastBody {
        val remark = mViewBind.etRemark.text.toString().trim()
        val items = ArrayList<Any>()
        if (productWaitBuyBean!=null){
            productWaitBuyBean!!.orderCreation.items[0].run {
                items.add(
                    ProductItem2Body(
                        product.name,
                        product.quantity,
                        product.spuId,
                        product.skuId,
                        product.price,
                        product.supportReturn,
                        promotionId,
                        promotionType
                    )
                )
            }
        }else{
            items.add(product)
        }
        return ConfirmFastBody(
            bookKey!!, ConfirmFastBody.Config(remark),
            receiveAddressBean?.run {
                ConfirmFastBody.Delivery(
                    address = ConfirmFastBody.Address(
                        id, provinceId, provinceName,
                        cityId, cityName, countyId, countyName,
                        detail, name,mobile),
                    postage = this@PayActivity.postage
                )
            },
            items
        )
    }

    /**
     * Swaps between the address card and the add row, fills the card, refreshes the pay button and
     * books the product again. Every address change therefore gets a fresh price confirmation.
     */
    internal fun addressViewControl() {
        mViewBind.clAddress.visibility =
            if (receiveAddressBean == null) View.GONE else View.VISIBLE
        mViewBind.clAddressAdd.visibility =
            if (receiveAddressBean == null) View.VISIBLE else View.GONE
        receiveAddressBean?.let {
            mViewBind.tvName.text = it.name
            mViewBind.tvMobile.text = it.mobile
            mViewBind.tvAddress.text = it.provinceName + it.cityName + it.countyName + it.detail
        }
        payBtnState()
        productBook()
    }

    private fun productBook() {
        requestOrderViewModel.productBook(product)
    }

    /**
     * 支付按钮状态
     */
    private fun payBtnState() {
        // Before confirmFast returns, productBookOrderBean is null, so only the payment type
        // decides. For example, a selected type plus one unavailable item gives payEnable false.
        val unavailableBeans = productBookOrderBean?.tradeConfirmation?.unavailableItems
        val present = !unavailableBeans.isNullOrEmpty()
        val payEnable = paymentTypeAdapter.selectedPosition != -1 && !present
        mViewBind.tvPay.isEnabled = payEnable
        mViewBind.tvPay.setBackgroundResource(if (payEnable) R.drawable.shape_bg_black_circle else R.drawable.shape_bg_disable_circle)
    }

    /**
     * 商品信息
     */
    internal fun setGoodInfo(productBookOrderBean: ProductBookOrderBean) {

        val orderItems = productBookOrderBean.tradeConfirmation.orderItems
        val unavailableBeans = productBookOrderBean.tradeConfirmation.unavailableItems
        goodList.clear()
        // When nothing can be ordered, the list shows the unavailable items instead.
        if (orderItems.isEmpty()){
            goodList.addAll(unavailableBeans)
        }else{
            goodList.addAll(orderItems)
        }
        paymentGoodAdapter.notifyDataSetChanged()

        val orderPayment =  productBookOrderBean.tradeConfirmation.orderPayment
        postage = orderPayment.postage.toDouble()
        decrease = orderPayment.decrease.toDouble()

        val promotions = productBookOrderBean.tradeConfirmation.promotions
        if (promotions != null && promotions.isNotEmpty()){
            promotionTitle = promotions[0].title
            mViewBind.flDiscount.visibility = View.VISIBLE
        }else{
            mViewBind.flDiscount.visibility = View.GONE
        }
        // Amounts are divided by 100 and shown with two decimals. A postage of 800 shows as ¥
        // 8.00, and an itemPay of 1250 shows as ¥ 12.50.
        SpanUtils.with(mViewBind.tvYunFeiPrice)
            .append("¥")
            .setFontSize(KSizeUtils.sp2px(12f))
            .appendSpace(SizeUtils.dp2px(1f))
            .append(NumberUtils.format(postage / 100.0, 2))
            .setFontSize(KSizeUtils.sp2px(14f))
            .create()

        SpanUtils.with(mViewBind.tvGoodPrice)
            .append("¥")
            .setFontSize(KSizeUtils.sp2px(12f))
            .appendSpace(SizeUtils.dp2px(1f))
            .append(NumberUtils.format(orderPayment.itemPay.toDouble() / 100.0, 2))
            .setFontSize(KSizeUtils.sp2px(14f))
            .create()

        SpanUtils.with(mViewBind.tvRealPayPrice)
            .append("¥")
            .setFontSize(KSizeUtils.sp2px(14f))
            .appendSpace(SizeUtils.dp2px(1f))
            .append(NumberUtils.format(orderPayment.realPay.toDouble() / 100.0, 2))
            .setFontSize(KSizeUtils.sp2px(16f))
            .create()

        SpanUtils.with(mViewBind.tvDiscountPrice)
            .append("-¥")
            .setFontSize(KSizeUtils.sp2px(12f))
            .appendSpace(SizeUtils.dp2px(1f))
            .append(NumberUtils.format(decrease / 100, 2))
            .setFontSize(KSizeUtils.sp2px(14f))
            .create()

        payBtnState()
        // A real pay of zero or less hides the discount row, even when a promotion made it visible
        // above.
        if (orderPayment.realPay.toDouble() <= 0){
            mViewBind.flDiscount.visibility = View.GONE
        }
    }

    /**
     * Maps create-order error codes to recovery steps. Codes not listed are ignored.
     */
    internal fun orderCreateFail(code:Int,msg:String?){
        when(code){
            // These four codes show a notice, and dismissing it through the callback reruns
            // confirmFast to refresh the prices.
            15105,15106,15107,15109 ->{
                MaterialDialog(this@PayActivity).noticeWithoutTitle("您的订单信息有变，请重新确认金额后再进行支付！",
                    object : SimpleCallBack {
                        override fun back() {
                            requestOrderViewModel.confirmFast(createOrderInfo())
                        }
                    })
            }
            15108 ->{
                MaterialDialog(this@PayActivity).noticeWithoutTitle("您的订单信息有变，请重新确认金额后再进行支付！",
                    object : SimpleCallBack {
                        override fun back() {
                            // Clearing the wait-buy result first makes createOrderInfo send the
                            // plain product, without promotion fields.
                            productWaitBuyBean = null
                            requestOrderViewModel.confirmFast(createOrderInfo())
                        }
                    })
            }
            15101 ->{
                // This code reconfirms without showing a dialog.
                requestOrderViewModel.confirmFast(createOrderInfo())
            }
            999 ->{
                // Only this code shows the server's message.
                KToastUtil.showShort(msg)
            }
            else ->{

            }
        }
    }

    /**
     * Only stores the id. The comparison waits until onResume, when this page is visible again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deliveryDelete(deliveryDeleteEvent: DeliveryDeleteEvent){
        deleteId = deliveryDeleteEvent.id
    }

    override fun onResume() {
        super.onResume()
        // If the deleted address is the current one, the field is cleared and the view refreshed,
        // which shows the add row and books again. An id that does not match stays stored.
        if (!deleteId.isNullOrBlank() && receiveAddressBean != null){
            if (receiveAddressBean!!.id == deleteId){
                receiveAddressBean = null
                deleteId = null
                addressViewControl()
            }
        }
    }

    private fun checkAndPay(){
        // Checks run in order: a double-tap guard, a booking (made again while missing), then
        // address, payment type, unavailable items (only the first description is shown), and
        // finally ComUtils.hasPackage before the order is created.
        if (ButtonUtils.isFastDoubleClick()) return
        // Without a booking key, the tap only books again, and the user has to tap once more after
        // the key arrives.
        if (bookKey == null){
            productBook()
            return
        }
        if (receiveAddressBean == null){
            MaterialDialog(this).noticeWithoutTitle("请先填写收货地址！", null)
            return
        }
        if (paymentTypeAdapter.selectedPosition == -1){
            MaterialDialog(this).noticeWithoutTitle("请选择支付方式！", null)
            return
        }
        productBookOrderBean?.let {
            if ( it.tradeConfirmation.unavailableItems.isNotEmpty()){
                MaterialDialog(this).noticeWithoutTitle(it.tradeConfirmation.unavailableItems[0].unavailableDesc, null)
                return
            }
        }
        // When this returns false, a notice from R.string.no_wechat_pay is shown and no order is
        // created.
        if (ComUtils.hasPackage(this)){
            requestOrderViewModel.createOrder(createOrderInfo())
        }else{
            MaterialDialog(this).noticeWithoutTitle(getString(R.string.no_wechat_pay), null)
        }
    }
}
