/*
 * Passes the created payment order to the activity's wechatPay method, which starts the payment.
 */
package com.evvivex.tonyshop.ui.activity.order

import com.evvivex.tonyshop.data.model.bean.PayOrderBean

class PayOrderHandler(private val activity: OrderDetailActivity): (PayOrderBean) -> Unit{
    override fun invoke(it: PayOrderBean) {
        activity.wechatPay(it)
    }
}
