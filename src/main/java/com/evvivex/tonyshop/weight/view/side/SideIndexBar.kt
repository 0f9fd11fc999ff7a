/*
 * Vertical letter index: letters share the padded height evenly, each slot capped at 18dp, with
 * the column centred and the selected letter coloured. A touch down, or a drag into a different
 * slot, selects that slot and reports the letter and its index to the listener. setSelectedSection
 * moves the highlight from outside without calling the listener.
 */
package com.evvivex.tonyshop.weight.view.side

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * 竖直的字母索引条：按下或滑动到某个字母时回调 (字母, 位置)，当前字母高亮。
 */
class SideIndexBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnIndexTouchedChangedListener {
        fun onIndexChanged(index: String, position: Int)
    }

    private val items = arrayListOf<String>()
    /**
     * -1 means no letter is highlighted; setSelectedSection also stores -1 for a section that is
     * not in items.
     */
    private var selected = -1
    private var listener: OnIndexTouchedChangedListener? = null
    private val maxItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, resources.displayMetrics)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }
    private val normalColor = Color.parseColor("#8A8A8A")
    private val selectedColor = Color.parseColor("#0052D9")

    /** 设置索引字母；[selectFirst] 为 true 时先选中第一个 */
    fun setIndexItems(indexItems: List<String>, selectFirst: Boolean) {
        items.clear()
        items.addAll(indexItems)
        selected = if (selectFirst && items.isNotEmpty()) 0 else -1
        invalidate()
    }

    fun setOnIndexChangedListener(listener: OnIndexTouchedChangedListener) {
        this.listener = listener
    }

    /** 按列表当前所在的组高亮对应字母 */
    fun setSelectedSection(section: String?) {
        val index = items.indexOf(section)
        if (index != selected) {
            selected = index
            invalidate()
        }
    }

    /**
     * Example: 300 px of padded height and 26 letters give about 11.5 px per slot; with few
     * letters the 18dp cap applies, and itemsTop centres the shorter column.
     */
    private fun itemHeight() = if (items.isEmpty()) 0f else minOf(maxItemHeight, (height - paddingTop - paddingBottom).toFloat() / items.size)

    private fun itemsTop() = paddingTop + ((height - paddingTop - paddingBottom) - itemHeight() * items.size) / 2

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = itemHeight()
        val top = itemsTop()
        val fm = paint.fontMetrics
        items.forEachIndexed { i, text ->
            paint.color = if (i == selected) selectedColor else normalColor
            // Adding (h - bottom - top) / 2 to the slot top centres each letter vertically in its
            // slot.
            canvas.drawText(text, width / 2f, top + h * i + (h - fm.bottom - fm.top) / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Touches above or below the column clamp to the first or last letter; 20 px above
                // the column gives -1.7, which truncates to -1 and is clamped to 0.
                val index = ((event.y - itemsTop()) / itemHeight()).toInt().coerceIn(0, items.size - 1)
                // Moving within one slot does not repeat the callback, but each ACTION_DOWN
                // reports its letter even if it is already selected.
                if (index != selected || event.action == MotionEvent.ACTION_DOWN) {
                    selected = index
                    invalidate()
                    listener?.onIndexChanged(items[index], index)
                }
            }
        }
        // Consumes every event once letters exist, so the view keeps receiving the moves of the
        // same gesture.
        return true
    }
}
