/*
 * Draws group headers for a list of express companies, grouped by each item's abbreviation.
 * getItemOffsets reserves a header-height gap above the first item of each group, and onDraw
 * paints the header into that gap. onDrawOver paints a sticky header for the topmost child's
 * group, pushed up as the next group arrives. It also stores that group in selectedSection, which
 * a caller can read to keep an index bar in sync.
 */
package com.evvivex.tonyshop.weight.view.side

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evvivex.tonyshop.data.model.bean.ExpressCompanyBean

/**
 * 按 abbreviation 分组的列表头：每组第一项上方画组名，顶部的组名吸顶；
 * [selectedSection] 为当前顶部可见项所在的组。
 */
class SectionItemDecoration(context: Context, private val data: List<ExpressCompanyBean.ExpressCompany>) :
    RecyclerView.ItemDecoration() {

    var selectedSection: String? = null
        private set

    private val metrics = context.resources.displayMetrics
    /**
     * Header height of 28dp and text inset of 16dp are converted to pixels once from the display
     * metrics.
     */
    private val headerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28f, metrics).toInt()
    private val textPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, metrics)
    private val bgPaint = Paint().apply { color = Color.parseColor("#F5F5F5") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#8A8A8A")
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, metrics)
    }

    private fun section(position: Int) = data.getOrNull(position)?.abbreviation

    /**
     * Position 0 always starts a group, and positions past the data never do; only adjacent equal
     * abbreviations share a header, so an unsorted list shows the same letter more than once.
     */
    private fun isFirstOfSection(position: Int) =
        position == 0 || (position in data.indices && section(position) != section(position - 1))

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < data.size && isFirstOfSection(position)) {
            outRect.set(0, headerHeight, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= data.size || !isFirstOfSection(position)) continue
            // The header's bottom edge is the child's top minus its top margin, so the header
            // fills the gap reserved above the margin.
            val bottom = child.top - (child.layoutParams as RecyclerView.LayoutParams).topMargin
            drawHeader(c, parent, bottom - headerHeight, section(position))
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(first)
        if (position == RecyclerView.NO_POSITION || position >= data.size) return
        val current = section(position)
        selectedSection = current
        // 下一组的头顶上来时把当前吸顶头推上去
        var top = parent.paddingTop
        val next = section(position + 1)
        // Push-up example: with headerHeight 84 px, padding 0, and the first child's bottom at 50
        // while the next item starts a new group, top = 50 - 84 = -34, so the sticky header slides
        // up with the outgoing item.
        if (next != null && next != current && first.bottom < top + headerHeight) {
            top = first.bottom - headerHeight
        }
        drawHeader(c, parent, top, current)
    }

    private fun drawHeader(c: Canvas, parent: RecyclerView, top: Int, text: String?) {
        c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(), (parent.width - parent.paddingRight).toFloat(),
            (top + headerHeight).toFloat(), bgPaint)
        val fm = textPaint.fontMetrics
        // fm.top is negative and fm.bottom is positive, so (height - bottom - top) / 2 puts the
        // baseline where the text sits centred in the box.
        val baseline = top + (headerHeight - fm.bottom - fm.top) / 2
        c.drawText(text ?: "", parent.paddingLeft + textPadding, baseline, textPaint)
    }
}
