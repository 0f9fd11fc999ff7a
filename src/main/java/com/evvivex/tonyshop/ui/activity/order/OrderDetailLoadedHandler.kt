/*
 * Applies a loaded order detail by revealing the action and content views, storing the bean on the
 * activity and then rendering it.
 */
package com.evvivex.tonyshop.ui.activity.order

import android.view.View
import com.evvivex.tonyshop.data.model.bean.OrderDetailBean
import com.evvivex.tonyshop.databinding.ActivityOrderDetailBinding

class OrderDetailLoadedHandler(
    private val activity: OrderDetailActivity
): (OrderDetailBean) -> Unit{
    override fun invoke(it: OrderDetailBean) {
        (activity.mViewBind as ActivityOrderDetailBinding).llActions.visibility = View.VISIBLE
        (activity.mViewBind as ActivityOrderDetailBinding).clContent.visibility = View.VISIBLE

        // The bean is stored before orderDetailShow, so rendering and later callbacks that read
        // orderDetailBean!! find it set.
        activity.orderDetailBean = it
        activity.orderDetailShow(it)
    }
}
