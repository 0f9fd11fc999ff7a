/*
 * Keeps LinearSnapHelper's snapping to the closest existing view but never picks a target from
 * fling velocity.
 */
package com.evvivex.tonyshop.weight.view.loopinglayout

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

///不根据滑动速度计算吸附的目标位置
class LoopingSnapHelper : LinearSnapHelper() {

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager?, velocityX: Int, velocityY: Int): Int {
        // With no fling target, the fling runs freely and snapping happens once scrolling settles.
        return RecyclerView.NO_POSITION
    }
}
