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
 * 扫描线：在 [setRange] 给出的取景框内自上而下循环移动。
 */
class RayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val range = Rect()
    private var progress = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rayHeight = 2 * resources.displayMetrics.density
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 2000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            progress = it.animatedValue as Float
            invalidate()
        }
    }

    fun setRange(rect: Rect) {
        range.set(rect)
        paint.shader = LinearGradient(
            rect.left.toFloat(), 0f, rect.right.toFloat(), 0f,
            intArrayOf(Color.TRANSPARENT, Color.parseColor("#F1C50E"), Color.TRANSPARENT), null, Shader.TileMode.CLAMP
        )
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
        if (range.isEmpty) return
        val y = range.top + (range.height() - rayHeight) * progress
        canvas.drawRect(range.left.toFloat(), y, range.right.toFloat(), y + rayHeight, paint)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }
}
