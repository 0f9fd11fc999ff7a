/*
 * Endless vertical ticker built on a RecyclerView. While flipping, the adapter reports
 * Int.MAX_VALUE items and maps each position back onto lines with a modulo. A main-thread Runnable
 * scrolls up by one row height every interval milliseconds. setData replaces the lines,
 * startFlipper and stopFlipper toggle both the infinite count and the timer, and attaching or
 * detaching resumes or pauses the timer. Touches on the list are swallowed.
 */
package com.evvivex.tonyshop.ui.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvivex.tonyshop.databinding.LayoutSmoothScrollBinding
import com.evvivex.tonyshop.databinding.MarqueeviewItemBinding

/**
 * 竖直方向自动循环滚动的文字列表（如参与记录），每隔 [interval] 毫秒平滑上移一行。
 */
class SmoothScrollLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Read on every reschedule, so a new value takes effect after the tick already pending.
     */
    var interval = 2000L
    private val binding = LayoutSmoothScrollBinding.inflate(LayoutInflater.from(context), this, true)
    private val lines = arrayListOf<String>()
    private val handler = Handler(Looper.getMainLooper())
    private var flipping = false

    private val scroll = object : Runnable {
        override fun run() {
            // Scrolls by the first visible child's height, so rows of equal height move one row
            // per tick. With no child yet, it only waits for the next tick.
            val first = binding.rvNews.getChildAt(0)
            if (first != null) binding.rvNews.smoothScrollBy(0, first.height)
            handler.postDelayed(this, interval)
        }
    }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // 开始滚动后按无限长度循环取行
        override fun getItemCount() = if (flipping && lines.isNotEmpty()) Int.MAX_VALUE else lines.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(
                MarqueeviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The modulo turns a virtual position into a real index; position 7 with 3 lines shows
            // lines[1]. When lines is empty the count is 0, so binding never runs.
            MarqueeviewItemBinding.bind(holder.itemView).content.text = lines[position % lines.size]
        }
    }

    init {
        binding.rvNews.layoutManager = LinearLayoutManager(context)
        binding.rvNews.adapter = adapter
        binding.rvNews.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Intercepting every touch keeps the user from dragging or flinging the list.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = true
        })
    }

    fun setData(data: List<String>) {
        lines.clear()
        lines.addAll(data)
        adapter.notifyDataSetChanged()
        // Rewinds so the new lines start from the first one.
        binding.rvNews.scrollToPosition(0)
    }

    fun startFlipper() {
        handler.removeCallbacks(scroll)
        flipping = true
        // The adapter must report the infinite count before the first scroll runs.
        adapter.notifyDataSetChanged()
        handler.postDelayed(scroll, interval)
    }

    fun stopFlipper() {
        handler.removeCallbacks(scroll)
        // Only when flipping was on is the count shrunk back and the list rewound, since the
        // scrolled position may exceed lines.size.
        if (flipping) {
            flipping = false
            adapter.notifyDataSetChanged()
            binding.rvNews.scrollToPosition(0)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the timer that was removed on detach, but only if startFlipper was called
        // without a later stopFlipper.
        if (flipping) {
            handler.removeCallbacks(scroll)
            handler.postDelayed(scroll, interval)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels pending scrolls while detached. flipping stays set, so reattaching resumes the
        // ticker.
        handler.removeCallbacks(scroll)
    }
}
