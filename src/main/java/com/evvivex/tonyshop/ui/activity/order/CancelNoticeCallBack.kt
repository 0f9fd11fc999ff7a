/*
 * Dialog callback that requests the order detail again for the activity's current orderNo, so the
 * screen reflects the order's latest state.
 */
package com.evvivex.tonyshop.ui.activity.order

import com.evvivex.tonyshop.ui.popup.SimpleCallBack

class CancelNoticeCallBack(
    private val activity: OrderDetailActivity
) : SimpleCallBack {
    override fun back() {
        activity.requestOrderViewModel.orderDetail(activity.orderNo)
    }
}
