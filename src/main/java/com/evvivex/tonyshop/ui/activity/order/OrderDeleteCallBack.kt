/*
 * Confirmation callback that deletes the loaded order; it throws if orderDetailBean has not been
 * set yet.
 */
package com.evvivex.tonyshop.ui.activity.order

import com.evvivex.tonyshop.ui.popup.SimpleCallBack

class OrderDeleteCallBack(private val activity: OrderDetailActivity) : SimpleCallBack {
    override fun back() {
        activity.requestOrderViewModel.orderDelete(activity.orderDetailBean!!.orderId)
    }
}
