/*
 * Shows a long toast saying whether confirming receipt succeeded, then reloads the order detail in
 * either case so the screen shows the current state.
 */
package com.evvivex.tonyshop.ui.activity.order

import com.evvivex.tonyshop.util.KToastUtil

class ReceiveResultHandler(
    private val activity: OrderDetailActivity
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        KToastUtil.showLong(if (it) "确认收货成功" else "确认收货失败")
        activity.requestOrderViewModel.orderDetail(activity.orderNo)
    }
}
