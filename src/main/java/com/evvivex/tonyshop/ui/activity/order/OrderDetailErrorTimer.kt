/*
 * Closes the activity 1500 ms after start() is called; the 500 ms ticks do nothing.
 */
package com.evvivex.tonyshop.ui.activity.order

import android.os.CountDownTimer

class OrderDetailErrorTimer(
    private val activity: OrderDetailActivity
): CountDownTimer(1500, 500) {
    override fun onFinish() {
        activity.finish()
    }

    override fun onTick(millisUntilFinished: Long) {

    }
}
