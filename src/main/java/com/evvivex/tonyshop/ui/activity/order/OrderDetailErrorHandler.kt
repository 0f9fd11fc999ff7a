/*
 * Shows the error from a failed order-detail load in a toast; for error code 6212 it also starts a
 * timer that closes the activity.
 */
package com.evvivex.tonyshop.ui.activity.order

import com.evvivex.tonyshop.util.KToastUtil
import me.hgj.jetpackmvvm.network.AppException

class OrderDetailErrorHandler(
    private val activity: OrderDetailActivity
): (AppException) -> Unit{
    override fun invoke(it: AppException) {
        KToastUtil.showShort(it.errorMsg)
        if(it.errCode == 6212){
            OrderDetailErrorTimer(activity).start()
        }
    }
}
