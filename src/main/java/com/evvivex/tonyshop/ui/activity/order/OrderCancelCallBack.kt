/*
 * Receives the cancel reason chosen in a popup and asks the view model to cancel the loaded order
 * with that reason.
 */
package com.evvivex.tonyshop.ui.activity.order

import com.evvivex.tonyshop.data.model.bean.OrderCancelTypeBean
import com.evvivex.tonyshop.data.repository.request.OrderCancelBody
import com.evvivex.tonyshop.ui.popup.CallBackWithData

class OrderCancelCallBack(private val activity: OrderDetailActivity) : CallBackWithData<OrderCancelTypeBean> {
    override fun back(data: OrderCancelTypeBean) {
        // orderDetailBean must already be loaded; if it is still null, the !! throws.
        activity.requestOrderViewModel.orderCancel(activity.orderDetailBean!!.orderId, OrderCancelBody(data.reason, null))
    }
}
