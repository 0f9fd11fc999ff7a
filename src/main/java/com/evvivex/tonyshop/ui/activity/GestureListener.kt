/*
 * Turns a double tap into an ActRefreshEvent posted on the default EventBus, for whatever
 * subscribes to it.
 */
package com.evvivex.tonyshop.ui.activity

import android.view.GestureDetector
import android.view.MotionEvent
import com.evvivex.tonyshop.event.ActRefreshEvent
import org.greenrobot.eventbus.EventBus

/**
 * 双击底部“实惠购”时刷新实惠购首页（回到顶部并刷新）。
 */
class GestureListener : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTap(e: MotionEvent): Boolean {
        EventBus.getDefault().post(ActRefreshEvent())
        // Returning true marks the double tap as consumed.
        return true
    }
}
