/*
 * Wraps the shop's order endpoints, from settlement and waiting through confirmation, order
 * creation, payment, detail lookup, delete, cancel, receipt and buy-again, for the UI layer. Each
 * method hands one apiService call to the library's request helper together with a matching
 * MutableLiveData of ResultState. The outcome of that call is delivered through the field, so
 * screens observe the field rather than use a return value. The code enforces no order between the
 * calls, and each one writes only to its own field.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.evvivex.tonyshop.data.model.bean.CreateOrderBean
import com.evvivex.tonyshop.data.model.bean.OrderDetailBean
import com.evvivex.tonyshop.data.model.bean.PayOrderBean
import com.evvivex.tonyshop.data.model.bean.ProductBookBean
import com.evvivex.tonyshop.data.model.bean.ProductBookOrderBean
import com.evvivex.tonyshop.data.repository.request.ConfirmFastBody
import com.evvivex.tonyshop.data.repository.request.OrderBuyAgainBody
import com.evvivex.tonyshop.data.repository.request.OrderCancelBody
import com.evvivex.tonyshop.data.repository.request.PayOrderBody
import com.evvivex.tonyshop.data.repository.request.ProductItemBody
import com.evvivex.tonyshop.network.apiService

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestOrderViewModel : BaseViewModel() {

    //订单结算
    var productBookResponse = MutableLiveData<ResultState<ProductBookBean>>()
    //订单等待
    var waitBuyResponse = MutableLiveData<ResultState<ProductBookOrderBean>>()
    //订单确认
    var confirmFastResponse = MutableLiveData<ResultState<ProductBookOrderBean>>()
    //生成订单
    var createOrderResponse = MutableLiveData<ResultState<CreateOrderBean>>()
    //发起支付
    var payOrderResponse = MutableLiveData<ResultState<PayOrderBean>>()
    //订单详情
    var orderDetailResponse = MutableLiveData<ResultState<OrderDetailBean>>()
    //删除订单
    var orderDeleteResponse = MutableLiveData<ResultState<Any>>()
    // 取消订单
    var orderCancelResponse = MutableLiveData<ResultState<Any>>()
    // 确认收货
    var orderReceivedResponse = MutableLiveData<ResultState<Boolean>>()
    // 再次购买
    var orderBuyAgainResponse = MutableLiveData<ResultState<Any>>()

    /**
     * Settlement request; the bean it returns arrives through productBookResponse.
     */
    fun productBook(productItemBody: ProductItemBody) {
        request({ apiService.productBook(productItemBody) }, productBookResponse)
    }

    /**
     * The bookKey goes to the service unchanged. The result has the same bean type as
     * confirmFast's, but it is kept in its own field so the two replies don't mix.
     */
    fun waitBuy(bookKey: String) {
        request({ apiService.waitBuy(bookKey) }, waitBuyResponse)
    }

    fun confirmFast(confirmFastBody: ConfirmFastBody) {
        request({ apiService.confirmFast(confirmFastBody) }, confirmFastResponse)
    }

    /**
     * Sends the same ConfirmFastBody shape as confirmFast, yet reports a CreateOrderBean through
     * createOrderResponse.
     */
    fun createOrder(confirmFastBody: ConfirmFastBody) {
        request({ apiService.createOrder(confirmFastBody) }, createOrderResponse)
    }

    fun payOrder(payOrderBody: PayOrderBody) {
        request({ apiService.payOrder(payOrderBody) }, payOrderResponse)
    }

    fun orderDetail(orderNo: String) {
        request({ apiService.orderDetail(orderNo) }, orderDetailResponse)
    }

    fun orderDelete(orderId: String) {
        request({ apiService.orderDelete(orderId) }, orderDeleteResponse)
    }

    /**
     * Needs both the order id and a cancel body, unlike delete and receive, which take only the
     * id.
     */
    fun orderCancel(orderId: String, orderCancelBody: OrderCancelBody) {
        request({ apiService.orderCancel(orderId, orderCancelBody) }, orderCancelResponse)
    }

    /**
     * The only order call whose state carries a Boolean rather than a bean or Any.
     */
    fun orderReceived(orderId: String) {
        request({ apiService.orderReceived(orderId) }, orderReceivedResponse)
    }

    fun orderBuyAgain(orderBuyAgainBody: OrderBuyAgainBody) {
        request({ apiService.orderBuyAgain(orderBuyAgainBody) }, orderBuyAgainResponse)
    }

}
