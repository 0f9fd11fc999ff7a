/*
 * Draws one month of the calendarview library's range picker: selected days get a filled circle,
 * days carrying a scheme get an outlined circle, and the day number is drawn centred in each cell.
 * onPreviewHook sets the shared radius and switches the scheme paint to stroke, which both circle
 * methods rely on. The text paint is chosen from the selection, scheme, today and current-month
 * flags.
 */
package com.evvivex.tonyshop.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.RangeMonthView

class CustomRangeMonthView(context: Context) : RangeMonthView(context) {
    private var mRadius = 0f
    override fun onPreviewHook() {
        // 0.48 of the smaller cell side keeps the circle just inside the cell; a 100 × 80 cell
        // gives radius 38.4.
        mRadius = mItemWidth.coerceAtMost(mItemHeight) * 0.48f
        mSchemePaint.style = Paint.Style.STROKE//设置空心
    }

    /**
     * 画选中的日期，这里画了一个圆形背景，
     */
    override fun onDrawSelected(
        canvas: Canvas?, calendar: Calendar?,
        x: Int, y: Int, hasScheme: Boolean, isSelectedPre: Boolean, isSelectedNext: Boolean
    ): Boolean {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        canvas!!.drawCircle(cx.toFloat(), cy.toFloat(), mRadius, mSelectedPaint)
        // The library reads this result to decide whether the scheme circle is also drawn; false
        // skips it on selected days.
        return false
    }

    /**
     * 画标记日期的空心圆
     */
    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int, isSelected: Boolean) {
        val cx = x + mItemWidth / 2
        val cy = y + mItemHeight / 2
        canvas!!.drawCircle(cx.toFloat(), cy.toFloat(), mRadius, mSchemePaint)
    }

    override fun onDrawText(
        canvas: Canvas?, calendar: Calendar?,
        x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean
    ) {
        val cx = x + mItemWidth / 2
        // Priority is selected, then scheme, then plain; in the last two, today's paint beats the
        // current-month paint and days from other months use mOtherMonthTextPaint.
        if (isSelected) {
            canvas!!.drawText(
                calendar!!.day.toString(), cx.toFloat(),
                mTextBaseLine + y, mSelectTextPaint
            )
        } else if (hasScheme) {
            canvas!!.drawText(
                calendar!!.day.toString(), cx.toFloat(),
                mTextBaseLine + y,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mSchemeTextPaint else mOtherMonthTextPaint
            )
        } else {
            canvas!!.drawText(
                calendar!!.day.toString(), cx.toFloat(),
                mTextBaseLine + y,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
        }
    }
}
