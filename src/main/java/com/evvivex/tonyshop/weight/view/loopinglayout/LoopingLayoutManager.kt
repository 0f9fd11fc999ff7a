/*
 * Lays out items in one line that wraps around, so the last item is followed by the first again
 * and scrolling has no end. The state is an anchor: an adapter index plus the offset of the first
 * child from the padded start. onLayoutChildren rebuilds all views from that anchor. fill adds
 * views at both edges and recycles views that are fully off-screen. Scrolling only shifts the
 * children and then calls fill.
 */
package com.evvivex.tonyshop.weight.view.loopinglayout

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

///首尾相接、可无限滑动的线性布局管理器：最后一项之后接第一项，反之亦然
class LoopingLayoutManager @JvmOverloads constructor(
    context: Context,
    var orientation: Int = RecyclerView.VERTICAL,
    val reverseLayout: Boolean = false
) : RecyclerView.LayoutManager() {

    ///起始边上第一个视图对应的适配器角标，以及它的起始边相对布局区起点的偏移
    private var anchorIndex = 0
    private var anchorOffset = 0
    /**
     * Set by scrollToPosition so the next onLayoutChildren keeps the requested anchor instead of
     * reading it from the current first child.
     */
    private var pendingScroll = false

    val layoutWidth: Int get() = width - paddingLeft - paddingRight
    val layoutHeight: Int get() = height - paddingTop - paddingBottom

    private val isHorizontal get() = orientation == RecyclerView.HORIZONTAL
    private val areaStart get() = if (isHorizontal) paddingLeft else paddingTop
    private val areaEnd get() = if (isHorizontal) width - paddingRight else height - paddingBottom

    ///适配器方向(+1 往后一项, -1 往前一项)转为布局上的移动方向(+1 朝末端, -1 朝起点)
    fun convertAdapterDirToMovementDir(adapterDir: Int): Int = if (reverseLayout) -adapterDir else adapterDir

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
    )

    override fun isAutoMeasureEnabled() = true
    override fun canScrollHorizontally() = isHorizontal
    override fun canScrollVertically() = !isHorizontal

    private fun params(v: View) = v.layoutParams as RecyclerView.LayoutParams

    private fun startOf(v: View) =
        if (isHorizontal) getDecoratedLeft(v) - params(v).leftMargin else getDecoratedTop(v) - params(v).topMargin

    private fun endOf(v: View) =
        if (isHorizontal) getDecoratedRight(v) + params(v).rightMargin else getDecoratedBottom(v) + params(v).bottomMargin

    ///在 edge 处加入角标为 index 的视图：atEnd 时向末端排，否则排在 edge 之前
    private fun addAt(recycler: RecyclerView.Recycler, index: Int, edge: Int, atEnd: Boolean): View {
        val v = recycler.getViewForPosition(index)
        if (atEnd) addView(v) else addView(v, 0)
        measureChildWithMargins(v, 0, 0)
        val lp = params(v)
        val w = getDecoratedMeasuredWidth(v) + lp.leftMargin + lp.rightMargin
        val h = getDecoratedMeasuredHeight(v) + lp.topMargin + lp.bottomMargin
        val size = if (isHorizontal) w else h
        // When placing before the edge, the view's start is edge minus its size; an edge of 100
        // and a size of 30 place it at 70..100.
        val s = if (atEnd) edge else edge - size
        if (isHorizontal) layoutDecoratedWithMargins(v, s, paddingTop, s + size, paddingTop + h)
        else layoutDecoratedWithMargins(v, paddingLeft, s, paddingLeft + w, s + size)
        return v
    }

    ///补齐两端空出的区域，并回收完全移出可见区的视图
    private fun fill(recycler: RecyclerView.Recycler) {
        val count = itemCount
        // Both loops grow outward from the current outermost children, so fill adds nothing when
        // no child is laid out yet.
        var last = getChildAt(childCount - 1)
        while (last != null && endOf(last) < areaEnd) {
            // The next index is the last child's index stepped forward (backward in reverse
            // layout) through loop with the item count; a zero-size item stops the loop.
            val next = addAt(recycler, getPosition(last).loop(convertAdapterDirToMovementDir(1), count), endOf(last), true)
            if (endOf(next) == endOf(last)) break // 尺寸为 0 的项，避免死循环
            last = next
        }
        var first = getChildAt(0)
        while (first != null && startOf(first) > areaStart) {
            val prev = addAt(recycler, getPosition(first).loop(convertAdapterDirToMovementDir(-1), count), startOf(first), false)
            if (startOf(prev) == startOf(first)) break
            first = prev
        }
        // Walks backwards because removing a child shifts the indices of the children after it.
        for (i in childCount - 1 downTo 0) {
            val v = getChildAt(i) ?: continue
            if (endOf(v) <= areaStart || startOf(v) >= areaEnd) removeAndRecycleView(v, recycler)
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        val count = state.itemCount
        if (count == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        if (!pendingScroll) {
            // Without a pending scroll, the anchor is taken from the current first child, which
            // keeps the visible position across relayouts and data changes.
            getChildAt(0)?.let {
                anchorIndex = getPosition(it)
                anchorOffset = startOf(it) - areaStart
            }
        }
        pendingScroll = false
        // An index from scrollToPosition, or one left over after the item count shrank, is
        // normalised through loop before use.
        anchorIndex = anchorIndex.loop(0, count)
        detachAndScrapAttachedViews(recycler)
        addAt(recycler, anchorIndex, areaStart + anchorOffset, true)
        fill(recycler)
    }

    private fun scrollBy(delta: Int, recycler: RecyclerView.Recycler): Int {
        // Every nonzero delta is consumed in full, so the list never reports reaching an edge.
        if (childCount == 0 || delta == 0) return 0
        // Children move opposite to the delta: scrolling by +20 shifts them 20 px toward the
        // start, and fill then tops up the end.
        if (isHorizontal) offsetChildrenHorizontal(-delta) else offsetChildrenVertical(-delta)
        fill(recycler)
        return delta
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(dx, recycler)

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State) =
        scrollBy(dy, recycler)

    override fun scrollToPosition(position: Int) {
        anchorIndex = position
        anchorOffset = 0
        pendingScroll = true
        requestLayout()
    }

    ///同一角标可能同时有多个视图，取离中间最近的那个
    override fun findViewByPosition(position: Int): View? = defaultPicker(position, this)
}
