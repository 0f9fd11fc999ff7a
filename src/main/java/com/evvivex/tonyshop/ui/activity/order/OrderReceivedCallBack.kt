/*
 * Confirmation callback that marks the loaded order as received; orderDetailBean must be non-null,
 * or the !! throws.
 */
package com.evvivex.tonyshop.ui.activity.order

import com.evvivex.tonyshop.ui.popup.SimpleCallBack

class OrderReceivedCallBack(private val activity: OrderDetailActivity) : SimpleCallBack {
    override fun back() {
        activity.requestOrderViewModel.orderReceived(activity.orderDetailBean!!.orderId)
    }
}
