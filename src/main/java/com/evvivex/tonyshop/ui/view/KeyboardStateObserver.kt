/*
 * Detects soft-keyboard visibility on each global layout pass of the activity's content view. It
 * measures how much of the root view lies below the visible window frame and reports only changes
 * to a single listener. Instances come from the companion factory, and each instance registers its
 * own layout listener.
 */
package com.evvivex.tonyshop.ui.view

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 监听软键盘弹出/收起：内容区可见高度比整体高度少四分之一以上即视为键盘弹出。
 */
class KeyboardStateObserver private constructor(activity: Activity) {

    companion object {
        fun getKeyboardStateObserver(activity: Activity) = KeyboardStateObserver(activity)
    }

    interface OnKeyboardVisibilityListener {
        fun onKeyboardShow()
        fun onKeyboardHide()
    }

    /**
     * Falls back to the decor view when the content frame has no child.
     */
    private val content: View =
        activity.findViewById<FrameLayout>(android.R.id.content).getChildAt(0) ?: activity.window.decorView
    private var listener: OnKeyboardVisibilityListener? = null
    private var showing = false

    init {
        content.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            content.getWindowVisibleDisplayFrame(r)
            val total = content.rootView.height
            // For example, a root height of 2000 with a visible bottom at 1400 leaves 600 hidden,
            // which is more than 500, so the keyboard counts as shown.
            val show = total - r.bottom > total / 4
            // Only transitions are reported. Because showing starts false, an initial hidden state
            // triggers no callback.
            if (show != showing) {
                showing = show
                if (show) listener?.onKeyboardShow() else listener?.onKeyboardHide()
            }
        }
    }

    fun setKeyboardVisibilityListener(listener: OnKeyboardVisibilityListener) {
        this.listener = listener
    }
}
