/*
 * Draws a page counter for a banner, such as "2/5", as white text on a translucent dark rounded
 * rectangle. The init block fixes the text size and the rectangle size in pixels. onMeasure
 * reports that fixed size, and onDraw paints the rectangle and then the one-based position over
 * the total. With one page or fewer, both methods stop after the base class call.
 */
package com.evvivex.tonyshop.view.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet

import com.youth.banner.indicator.BaseIndicator
import com.youth.banner.util.BannerUtils

class CustNumIndicator @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : BaseIndicator(context, attrs, defStyleAttr) {

    private var nWidth = 0
    private var nHeight = 0
    private var radius = 0

    init {
        mPaint.textSize = BannerUtils.dp2px(12f).toFloat()
        mPaint.textAlign = Paint.Align.CENTER
        nWidth =BannerUtils.dp2px(37f)
        nHeight = BannerUtils.dp2px(20f)
        // The radius is at least half the height, so the short ends are drawn as semicircles.
        radius = BannerUtils.dp2px(20f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (config.indicatorSize <= 1) {
            return
        }

        setMeasuredDimension(nWidth,nHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val size: Int = config.getIndicatorSize()
        if (size <= 1) {
            return
        }

        val rectF = RectF(0f,0f, nWidth.toFloat(),nHeight.toFloat())
        mPaint.color = Color.parseColor("#66000000")
        canvas.drawRoundRect(rectF,radius.toFloat(),radius.toFloat(),mPaint)

        // The position is zero-based, so position 0 of 5 pages shows "1/5".
        val  t = (config.currentPosition + 1).toString() + "/" + size
        mPaint.color = Color.WHITE
        // The baseline at 70% of the height roughly centres the 12dp text vertically.
        canvas.drawText(t,(width / 2).toFloat(),(height * 0.7).toFloat(), mPaint)
    }
}
