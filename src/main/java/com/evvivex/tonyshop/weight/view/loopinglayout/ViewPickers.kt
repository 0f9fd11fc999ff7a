/*
 * Picks an attached child of a LoopingLayoutManager whose adapter position equals the target
 * index. More than one child may match, so each picker breaks the tie differently. One takes the
 * first match from the anchor edge, the other takes the match nearest the centre. defaultPicker
 * delegates to the centre rule.
 */
package com.evvivex.tonyshop.weight.view.loopinglayout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.ranges.IntProgression

//******************** Looping's present view-picking algorithms ********************//

///这些函数都是尝试挑选与目标适配器角标对应的子视图

fun defaultPicker(targetAdapterIndex: Int, layoutManager: LoopingLayoutManager): View? {
    return childClosestToMiddle(targetAdapterIndex, layoutManager)
}

fun childClosestToAnchorEdge(targetAdapterIndex: Int, layoutManager: LoopingLayoutManager): View? {
    // When adapter direction 1 maps to movement 1, children are scanned from index 0; otherwise
    // they are scanned from the last child. The first match wins.
    val iterationRange: IntProgression =
        if (layoutManager.convertAdapterDirToMovementDir(1) == 1) 0 until layoutManager.childCount
        else layoutManager.childCount - 1 downTo 0

    iterationRange.forEach {
        // A missing child ends the whole search with null rather than being skipped.
        val view = layoutManager.getChildAt(it) ?: return null

        if (layoutManager.getPosition(view) == targetAdapterIndex)
            return view
    }
    return null
}

///寻找距离中间位置最近的视图
fun childClosestToMiddle(targetAdapterIndex: Int, layoutManager: LoopingLayoutManager): View? {
    // The midpoint is the padding plus half the layout space, e.g. paddingLeft 16 and layoutWidth
    // 1000 give 516.
    val middle: Int
    if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
        middle = layoutManager.paddingLeft + layoutManager.layoutWidth / 2
    } else {
        middle = layoutManager.paddingTop + layoutManager.layoutHeight / 2
    }

    var smallestGap = Int.MAX_VALUE
    var childWithSmallestGap: View?= null

    for (i in 0 until layoutManager.childCount) {
        val view = layoutManager.getChildAt(i) ?: return null

        if (layoutManager.getPosition(view) == targetAdapterIndex) {
            val leadingEdge: Int
            val size: Int
            if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
                leadingEdge = layoutManager.getDecoratedLeft(view)
                // Half the decorated size added to the leading edge gives the child's centre.
                size =  layoutManager.getDecoratedMeasuredWidth(view)  / 2
            } else {
                leadingEdge = layoutManager.getDecoratedTop(view)
                size =  layoutManager.getDecoratedMeasuredHeight(view)  / 2
            }

            // For example, left 400 and width 200 give a centre of 500, a gap of 16 from 516.
            val gap = abs(leadingEdge + size -middle)
            // A strict comparison keeps the earlier child when two gaps are equal.
            if (gap < smallestGap){
                smallestGap = gap
                childWithSmallestGap = view
            }
        }
    }
    return childWithSmallestGap
}
