/*
 * Shows a paged list of orders filtered by the type from the fragment arguments, and lets the user
 * act on each order through its two operation buttons. Pages are fetched through
 * RequestOrderListViewModel and applied to the adapter by loadListData. Pay, confirm-receipt and
 * delete requests go through RequestOrderViewModel, and createObserver observes their result
 * LiveData. The shared curPos field holds the row last tapped. The delete-success observer, the
 * WeChat pay-success callback and the delete-refresh event all act on that row, so it must still
 * point at the same order when they run.
 */
package com.evvivex.tonyshop.ui.fragment

import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseFragment1
import com.evvivex.tonyshop.data.model.bean.OrderInfoBean
import com.evvivex.tonyshop.data.model.bean.PayOrderBean
import com.evvivex.tonyshop.data.repository.request.PayOrderBody
import com.evvivex.tonyshop.databinding.FragmentOrderlistBinding
import com.evvivex.tonyshop.event.OrderDeleteRefreshEvent
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.ext.initFooter
import com.evvivex.tonyshop.ext.loadListData
import com.evvivex.tonyshop.ui.activity.ShoppingDetailActivity
import com.evvivex.tonyshop.ui.activity.order.OrderDetailActivity
import com.evvivex.tonyshop.ui.adapter.OrderListsAdapter
import com.evvivex.tonyshop.ui.popup.noticeWithoutTitle
import com.evvivex.tonyshop.ui.viewmodel.request.RequestOrderListViewModel
import com.evvivex.tonyshop.ui.viewmodel.request.RequestOrderViewModel
import com.evvivex.tonyshop.util.ButtonUtils
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.KToastUtil
import com.evvivex.tonyshop.util.wechat.IWeChatPayCallback
import com.evvivex.tonyshop.util.wechat.WeChatUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.startActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AllOrderFragment : BaseFragment1<BaseViewModel, FragmentOrderlistBinding>() {

    //页面数据
    internal val viewModel: RequestOrderListViewModel by viewModels()

    internal val adapter: OrderListsAdapter by lazy {
        OrderListsAdapter()
    }
    private val requestOrderViewModel: RequestOrderViewModel by viewModels()
    /**
     * Index of the row last tapped. It is set by the item click and by goAction, and later read by
     * asynchronous callbacks, so it is shared state between a request and its response.
     */
    var curPos = 0
    /**
     * Defaults to 1 and is replaced in initData from the "type" argument. Every getOrderLists call
     * passes it unchanged.
     */
    var type: Int = 1


    companion object {
        /**
         * Stores type under the same "type" key that initData reads back, so the fragment should
         * be created through this method.
         */
        fun newInstance(type: Int): AllOrderFragment {
            val args = Bundle().apply {
                putInt("type",type)
            }
            return AllOrderFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Reloads the first page on every resume, so order status changed on a detail or payment
     * screen shows up when the user returns.
     */
    override fun onResume() {
        super.onResume()
        mViewBind.msv.showLoading()
        viewModel.getOrderLists(true, type)
    }
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.swipeRefresh.init {
            viewModel.getOrderLists(true, type)
        }

        // The footer load passes no refresh flag, so it asks for the next page instead of
        // restarting from the first.
        mViewBind.rvOrder.init(LinearLayoutManager(context),adapter).initFooter {
            viewModel.getOrderLists(type = type)
        }
        mViewBind.msv.setOnErrorClickListener {
            viewModel.getOrderLists(true, type)
        }
        // Registering these ids sends taps on the two buttons to the child-click listener rather
        // than to the item click.
        adapter.addChildClickViewIds(R.id.tv_operate1, R.id.tv_operate2)
        adapter.setOnItemClickListener { _, _, position ->
            if (!ButtonUtils.isFastDoubleClick()) {
                curPos = position
                startActivity(OrderDetailActivity::class,
                    Pair("orderNo",(adapter.data[curPos] as OrderInfoBean).orderNo))
            }
        }
        // The button's visible text picks the action, so the labels set by the adapter must match
        // the strings in goAction exactly.
        adapter.setOnItemChildClickListener { _, view, i ->
            when (view.id) {
                R.id.tv_operate1,R.id.tv_operate2 ->{
                    if (!ButtonUtils.isFastDoubleClick()) {
                        val value = (view as AppCompatTextView).text.toString()
                        goAction(value, i)
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the Chinese label "pay now", "confirm receipt", "delete order" or "buy again".
     * Any other label does nothing except the log line.
     */
    private fun goAction(value: String, position: Int) {
        Log.d("goAction",value)
        curPos = position
        when (value) {
            "立即付款" ->{
                // When ComUtils.hasPackage returns false, a notice dialog is shown and no pay
                // request is sent.
                if (ComUtils.hasPackage(requireContext())){
                    val orderNo = (adapter.data[position] as OrderInfoBean).orderNo
                    val payOrder = PayOrderBody(orderNo)
                    requestOrderViewModel.payOrder(payOrder)
                }else{
                    MaterialDialog(requireContext()).noticeWithoutTitle(getString(com.evvivex.tonyshop.R.string.no_wechat_pay), null)
                }
            }
            "确认收货" ->{
                // For status 6 with signAll false, the prompt warns that some parcels are
                // unsigned; otherwise it asks a plain confirmation. Only the confirm button sends
                // the order id.
                ComUtils.showConfirm(requireContext(),if ((adapter.data[position] as OrderInfoBean).status == 6 && !(adapter.data[position] as OrderInfoBean).signAll) "您还有未签收包裹，是否确认收货？" else "您是否确认收货？", "", "确认","取消",
                    confirmListener = {
                        requestOrderViewModel.orderReceived((adapter.data[position] as OrderInfoBean).id)
                    })
            }
            "删除订单" ->{
                ComUtils.showConfirm(requireContext(), "确认删除订单？", "删除后将不可恢复", "确认","取消",
                    confirmListener = {
                        requestOrderViewModel.orderDelete((adapter.data[position] as OrderInfoBean).id)
                    })
            }
            "再次购买" ->{
                // Opens the product page for the first order item's spuId, passed under the key
                // "orderId".
                val spuId = (adapter.data[position] as OrderInfoBean).orderItems.get(0).spuId
                startActivity(ShoppingDetailActivity::class,
                    Pair("orderId",spuId))
            }
        }
    }

    override fun initData() {
        super.initData()
        // When arguments is null, type keeps its default of 1.
        arguments?.let {
            type = it.getInt("type")
        }
        Log.d("aaaa","啥的就暗恋type$type")
    }

    override fun createObserver() {
        super.createObserver()
        // loadListData applies each list state to the adapter and state views. Its trailing lambda
        // requests the next page.
        viewModel.orderlistState.observe(this, Observer {
            loadListData(
                it,
                adapter,
                mViewBind.msv,
                mViewBind.rvOrder,
                mViewBind.swipeRefresh
            ){
                viewModel.getOrderLists(type = type)
            }
        })

        requestOrderViewModel.orderDeleteResponse.observe(this, Observer { resultState ->
            parseState(resultState,{
                KToastUtil.showLong("删除成功")
                // Removes only the row at curPos instead of reloading the whole list.
                adapter.removeAt(curPos) //成功后移除当前item
            },{
                KToastUtil.showLong(it.errorMsg)
            })
        })
        requestOrderViewModel.orderReceivedResponse.observe(this, Observer { resultState ->
            parseState(resultState,{
                KToastUtil.showLong(if (it) "确认收货成功" else "确认收货失败")
                // On a true result the list scrolls to the top and shows the refresh spinner. The
                // first page is reloaded 1000 ms later.
                if (it) {
                    mViewBind.rvOrder.scrollToPosition(0)
                    mViewBind.swipeRefresh.isRefreshing = true
                   mViewBind.swipeRefresh.postDelayed(
                        {
                            viewModel.getOrderLists(true,type)
                        },
                        1000
                    )
                }
            },{
                KToastUtil.showLong(it.errorMsg)
            })
        })
        requestOrderViewModel.payOrderResponse.observe(this, Observer { resultState ->
            parseState(resultState,{
                // A successful response carries the signed payment fields that wechatPay hands to
                // WeChat.
                wechatPay(it)
            },{
                KToastUtil.showLong(it.errorMsg)
            })
        })
    }

    /**
     * Copies each PayOrderBean field one to one into a WeChat PayReq and starts payment through
     * the WeChatUtils singleton. On success it opens the detail page of the order at curPos;
     * failure is ignored.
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
                    startActivity(OrderDetailActivity::class,
                        Pair("orderNo",(adapter.data[curPos] as OrderInfoBean).orderNo))
                }
                override fun onPayFailure() {}
            })
            .pay(req)
    }

    /**
     * Runs on the main thread when another screen posts OrderDeleteRefreshEvent, and drops the row
     * at curPos.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: OrderDeleteRefreshEvent) {
        adapter.removeAt(curPos)
    }
}
