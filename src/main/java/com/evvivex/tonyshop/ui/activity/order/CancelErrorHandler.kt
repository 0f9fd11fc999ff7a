/*
 * Reports a failed order cancellation in a one-button dialog; dismissing the dialog runs
 * CancelNoticeCallBack, which reloads the order detail.
 */
package com.evvivex.tonyshop.ui.activity.order

import com.afollestad.materialdialogs.MaterialDialog
import com.evvivex.tonyshop.ui.popup.noticeWithoutTitle
import me.hgj.jetpackmvvm.network.AppException

class CancelErrorHandler(
    private val activity: OrderDetailActivity
) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // For error codes 6218 and 6406 the dialog shows a fixed message, and for every other code
        // it shows the exception's errorMsg.
        MaterialDialog(activity).noticeWithoutTitle(
            if(it.errCode!=6218 && it.errCode!=6406) it.errorMsg else "您的订单已通过审核，取消失败！",
            CancelNoticeCallBack(activity), "我知道了")
    }
}
