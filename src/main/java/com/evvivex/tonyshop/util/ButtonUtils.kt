/*
 * App-wide debounce with one shared timestamp, so taps on different buttons within 500 ms also
 * count as repeats.
 */
package com.evvivex.tonyshop.util

import android.os.SystemClock

object ButtonUtils {

    private const val DIFF = 500L

    private var lastClickTime = 0L

    /**
     * 距上一次（任何按钮的）点击不到 500 ms 时视为快速重复点击，返回 true
     */
    fun isFastDoubleClick(): Boolean {
        val time = SystemClock.elapsedRealtime()
        // The first call returns false. The time is stored even on fast taps, so steady tapping
        // keeps returning true.
        val fast = lastClickTime != 0L && time - lastClickTime in 0 until DIFF
        lastClickTime = time
        return fast
    }
}
