/*
 * Compound view that shows a remaining time as six single digits and counts it down once a second
 * on the main thread. setTime loads the total number of seconds and redraws without starting.
 * start schedules the first tick one second later. Each tick decrements, redraws, and then either
 * reschedules itself or, on reaching zero, calls the listener. stop and detaching from the window
 * cancel pending ticks.
 */
package com.evvivex.tonyshop.ui.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvivex.tonyshop.databinding.ViewCountdowntimerBinding

/**
 * 时:分:秒 倒计时（活动结束时间），每秒减一，到 0 时回调 setOnCountDownListener 设置的监听。
 */
class CusCountDown @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding = ViewCountdowntimerBinding.inflate(LayoutInflater.from(context), this, true)
    private val handler = Handler(Looper.getMainLooper())
    private var seconds = 0L
    private var listener: (() -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            // Guards against a tick that arrives after the count has already reached zero.
            if (seconds <= 0) return
            seconds--
            show()
            // The listener fires only when a tick takes the count to zero, never for setTime(0, 0,
            // 0).
            if (seconds == 0L) listener?.invoke() else handler.postDelayed(this, 1000)
        }
    }

    fun setTime(hour: Int, minute: Int, second: Int) {
        // Long arithmetic avoids Int overflow; 1 h 2 m 5 s gives 3725. While running, the next
        // tick simply continues from the new value.
        seconds = hour * 3600L + minute * 60L + second
        show()
    }

    fun start() {
        // Removing first keeps repeated start calls from stacking two tick chains that would count
        // down twice as fast.
        handler.removeCallbacks(tick)
        if (seconds > 0) handler.postDelayed(tick, 1000)
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }

    fun setOnCountDownListener(listener: () -> Unit) {
        this.listener = listener
    }

    private fun show() = binding.run {
        // Hours are not capped, so 125 hours puts "12" in the tens digit and "5" in the units
        // digit.
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        tvHourDecade.text = (h / 10).toString()
        tvHourUnit.text = (h % 10).toString()
        tvMinDecade.text = (m / 10).toString()
        tvMinUnit.text = (m % 10).toString()
        tvSecDecade.text = (s / 10).toString()
        tvSecUnit.text = (s % 10).toString()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
    }
}
