/*
 * Counts down the payment window in one-second ticks, showing the amount due and the remaining
 * time. When time runs out, it reloads the order detail.
 */
package com.evvivex.tonyshop.ui.activity.order

import android.os.CountDownTimer
import com.blankj.utilcode.util.NumberUtils
import com.evvivex.tonyshop.databinding.ActivityOrderDetailBinding

class OrderStateTimer(
    millisInFuture: Long,
    private val binding: ActivityOrderDetailBinding,
    private val activity: OrderDetailActivity
): CountDownTimer(millisInFuture, 1000){
    override fun onTick(millisUntilFinished: Long) {
        // presentPrice is divided by 100 and formatted with two decimals, so 1999 is shown as
        // 19.99.
        binding.tvWaitPayCountTime.text = "需支付：¥" +
                NumberUtils.format(activity.orderDetailBean!!.presentPrice.toDouble() / 100, 2) +
            "     " + activity.timeTrans(millisUntilFinished)
    }

    override fun onFinish() {
        // On finish, the time part is the fixed zero text instead of a timeTrans result, and the
        // refresh that follows picks up the order's new state.
        binding.tvWaitPayCountTime.text = "需支付：¥" +
                NumberUtils.format(activity.orderDetailBean!!.presentPrice.toDouble() / 100, 2) +
            "     " + "剩余：00分钟00秒"
        activity.requestOrderViewModel.orderDetail(activity.orderNo)
    }
}
