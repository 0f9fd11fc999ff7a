/*
 * On successful deletion, shows a toast and posts an OrderDeleteRefreshEvent on the default
 * EventBus so subscribers can refresh; it then closes the activity.
 */
package com.evvivex.tonyshop.ui.activity.order

import com.evvivex.tonyshop.event.OrderDeleteRefreshEvent
import com.evvivex.tonyshop.util.KToastUtil
import org.greenrobot.eventbus.EventBus

class OrderDeleteSuccessHandler(
    private val activity: OrderDetailActivity
): (Any) -> Unit{
    override fun invoke(it: Any) {
        KToastUtil.showShort("删除成功")
        EventBus.getDefault().post(OrderDeleteRefreshEvent())
        activity.finish()
    }
}
