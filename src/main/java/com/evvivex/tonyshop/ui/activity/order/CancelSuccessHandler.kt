/*
 * After a successful cancellation, shows a confirmation toast and then closes the order detail
 * activity.
 */
package com.evvivex.tonyshop.ui.activity.order

import com.evvivex.tonyshop.util.KToastUtil

class CancelSuccessHandler(private val activity: OrderDetailActivity): (Any) -> Unit{
    override fun invoke(it: Any) {
        KToastUtil.showShort("取消订单成功")
        activity.finish()
    }
}
