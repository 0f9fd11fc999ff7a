/*
 * Shows a scan line by moving the whole view: a two-second linear animator that repeats forever
 * drives translationY, so the 2dp line runs from the top of the range to its bottom. setRange
 * takes the finder rect in parent coordinates and builds a horizontal gradient. That gradient is
 * drawn in this view's own coordinates by subtracting left.
 */
package com.evvivex.tonyshop.mini.scan

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 扫描线：在 [setRange] 给出的取景框（父布局坐标）内自上而下循环移动（移动的是整个视图）。
 */
class RayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val range = Rect()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rayHeight = 2 * resources.displayMetrics.density
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 2000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener { moveTo(it.animatedValue as Float) }
    }

    private fun moveTo(progress: Float) {
        // For example, with range 388..1144, top 0 and a 6px line at density 3, progress 0.5 gives
        // 388 + (756−6)×0.5 = 763.
        translationY = range.top - top + (range.height() - rayHeight) * progress
    }

    fun setRange(rect: Rect) {
        range.set(rect)
        paint.shader = LinearGradient(
            (rect.left - left).toFloat(), 0f, (rect.right - left).toFloat(), 0f,
            intArrayOf(Color.TRANSPARENT, Color.parseColor("#F1C50E"), Color.TRANSPARENT), null, Shader.TileMode.CLAMP
        )
        // When idle, the line is parked at the top of the new range; while animating, the next
        // frame picks up the new range.
        if (!animator.isStarted) moveTo(0f)
        invalidate()
    }

    fun startScan() {
        visibility = VISIBLE
        if (!animator.isStarted) animator.start()
    }

    fun stopScan() {
        animator.cancel()
        visibility = INVISIBLE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until setRange supplies a non-empty rect.
        if (!range.isEmpty) canvas.drawRect((range.left - left).toFloat(), 0f, (range.right - left).toFloat(), rayHeight, paint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }
}
