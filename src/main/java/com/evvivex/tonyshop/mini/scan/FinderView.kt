/*
 * Draws the scan viewfinder. onSizeChanged sets frameRect to a square of 70% of the shorter side,
 * centred horizontally and placed a third of the way into the free vertical space. onDraw paints
 * four translucent strips around it plus eight bars forming corner brackets. Other views read
 * frameRect, so it holds real values only after the first size change.
 */
package com.evvivex.tonyshop.mini.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * 扫码取景框：居中的正方形框（宽度的 70%）四角描边，框外半透明遮罩。
 */
class FinderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 取景框在本视图内的位置 */
    val frameRect = Rect()
    private val maskPaint = Paint().apply { color = Color.parseColor("#66000000") }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#F1C50E") }
    private val density = resources.displayMetrics.density

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // For a 1080×1920 view: size is 756, left is 162 and top is (1920−756)/3 = 388, giving
        // 162,388,918,1144.
        val size = (minOf(w, h) * 0.7f).toInt()
        val left = (w - size) / 2
        val top = (h - size) / 3
        frameRect.set(left, top, left + size, top + size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val r = frameRect
        val w = width.toFloat()
        // The top, left, right and bottom strips cover the area outside the frame without overlap,
        // so the mask darkness is even.
        canvas.drawRect(0f, 0f, w, r.top.toFloat(), maskPaint)
        canvas.drawRect(0f, r.top.toFloat(), r.left.toFloat(), r.bottom.toFloat(), maskPaint)
        canvas.drawRect(r.right.toFloat(), r.top.toFloat(), w, r.bottom.toFloat(), maskPaint)
        canvas.drawRect(0f, r.bottom.toFloat(), w, height.toFloat(), maskPaint)
        // Each corner is two bars, 20dp long and 3dp thick, drawn inside the frame edges.
        val len = 20 * density
        val t = 3 * density
        val l = r.left.toFloat(); val tp = r.top.toFloat(); val rt = r.right.toFloat(); val b = r.bottom.toFloat()
        canvas.drawRect(l, tp, l + len, tp + t, cornerPaint)
        canvas.drawRect(l, tp, l + t, tp + len, cornerPaint)
        canvas.drawRect(rt - len, tp, rt, tp + t, cornerPaint)
        canvas.drawRect(rt - t, tp, rt, tp + len, cornerPaint)
        canvas.drawRect(l, b - t, l + len, b, cornerPaint)
        canvas.drawRect(l, b - len, l + t, b, cornerPaint)
        canvas.drawRect(rt - len, b - t, rt, b, cornerPaint)
        canvas.drawRect(rt - t, b - len, rt, b, cornerPaint)
    }
}
