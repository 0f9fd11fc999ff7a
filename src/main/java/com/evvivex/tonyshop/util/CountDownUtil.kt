/*
 * Runs one shared 60-second countdown that ticks once per second, forwarding each tick and the
 * finish to whatever listener is in the static sOnCountDown; screens set that listener, then call
 * start on the singleton.
 */
package com.evvivex.tonyshop.util

import android.os.CountDownTimer

/**
 * 验证码重发倒计时（60 秒，每秒回调一次），回调给当前界面设置的 sOnCountDown
 */
class CountDownUtil private constructor() {

    interface OnCountDown {
        fun onTick(l: Long)
        fun onFinish()
    }

    private var timer: CountDownTimer? = null

    /**
     * 重新开始倒计时，正在进行的会被取消
     */
    fun start() {
        timer?.cancel()
        timer = object : CountDownTimer(60 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The listener is read at every tick, so replacing or clearing sOnCountDown
                // mid-count redirects or silences the remaining ticks.
                sOnCountDown?.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                sOnCountDown?.onFinish()
            }
        }.start()
    }

    companion object {
        @JvmField
        var sOnCountDown: OnCountDown? = null

        private val sInstance by lazy { CountDownUtil() }

        @JvmStatic
        fun getInstance(): CountDownUtil = sInstance
    }
}
