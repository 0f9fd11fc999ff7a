/*
 * Reads and sets the scroll position of a RecyclerView through its layout manager. Only
 * LinearLayoutManager and StaggeredGridLayoutManager are handled. With any other manager, the
 * lookups return 0 and scrolling does nothing.
 */
@file:JvmName("RecyclerViewExtensions")

package com.evvivex.tonyshop.view.tablayoutmediator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 获取RecyclerView的第一个可见Item角标。
 */
internal fun RecyclerView.findFirstVisibleItemPosition(offset: Int = 0): Int {
    // With a nonzero offset, the result is the first item whose top and bottom span that y value.
    // For example, with offset 100, an item from -20 to 80 is skipped and one from 80 to 180 is
    // returned. If no item matches, the first visible position is returned.
    return when (val manager = layoutManager) {
        is LinearLayoutManager -> {
            if (offset == 0) {
                manager.findFirstVisibleItemPosition()
            } else {
                val firstVisiblePosition = manager.findFirstVisibleItemPosition()
                // findViewByPosition gives null for items that are not laid out, so those items
                // never match.
                for (i in firstVisiblePosition until manager.itemCount) {
                    val view = manager.findViewByPosition(i)
                    if (view != null && view.top <= offset && view.bottom >= offset) {
                        return i
                    }
                }
                firstVisiblePosition
            }
        }
        is StaggeredGridLayoutManager -> {
            if (offset == 0) {
                (manager.findFirstVisibleItemPositions(null).firstOrNull() ?: 0)
            } else {
                // Only the first span's entry is used, and an empty array gives 0.
                val firstVisiblePosition = (manager.findFirstVisibleItemPositions(null).firstOrNull() ?: 0)
                for (i in firstVisiblePosition until manager.itemCount) {
                    val view = manager.findViewByPosition(i)
                    if (view != null && view.top <= offset && view.bottom >= offset) {
                        return i
                    }
                }
                firstVisiblePosition
            }
        }
        else -> 0
    }
}

/**
 * 获取RecyclerView的最后一个可见Item角标。
 */
internal fun RecyclerView.findLastVisibleItemPosition(): Int {
    return when (val manager = layoutManager) {
        is LinearLayoutManager -> {
            // LinearLayoutManager returns RecyclerView.NO_POSITION (-1) when nothing is visible.
            manager.findLastVisibleItemPosition()
        }
        is StaggeredGridLayoutManager -> {
            (manager.findLastVisibleItemPositions(null).firstOrNull() ?: 0)
        }
        else -> 0
    }
}

/**
 * Null and negative positions are ignored. The offset is in pixels from the top edge of the list,
 * and the item at the position is placed there.
 */
internal fun RecyclerView.scrollToPosition(position: Int?, offset: Int = 0) {
    if (position == null || position < 0) return

    // 先终止RecyclerView上的滑动效果。
    stopScroll()

    when (val manager = layoutManager) {
        is LinearLayoutManager -> {
            // 使用LinearLayoutManager自带的scrollToPositionWithOffset方法将超出显示的Item拉到顶部
            manager.scrollToPositionWithOffset(position, offset)
        }
        is StaggeredGridLayoutManager -> {
            // 使用StaggeredGridLayoutManager自带的scrollToPositionWithOffset方法将超出显示的Item拉到顶部
            manager.scrollToPositionWithOffset(position, offset)
        }
        else -> {
            // 其他布局管理器不做处理。
        }
    }
}
