// Stand-in for haibin CalendarView's RangeMonthView: draws one month as a 7 x 6 grid (Sunday first,
// with the neighbour months' days around it) through overridable hooks, and passes day taps and
// horizontal flings to its CalendarView. Subclasses change the look by overriding the hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class RangeMonthView extends View {
    protected int mItemWidth, mItemHeight;
    /** The text baseline within a cell, from the cell's top. */
    protected float mTextBaseLine;
    protected final Paint mCurMonthTextPaint = text(0xFF333333), mOtherMonthTextPaint = text(0xFFCCCCCC),
            mCurDayTextPaint = text(0xFFE94B4B), mSelectTextPaint = text(0xFFFFFFFF), mSchemeTextPaint = text(0xFF333333),
            mSelectedPaint = fill(0xFF232323), mSchemePaint = fill(0xFF232323);
    CalendarView calendarView;
    private final Calendar[] days = new Calendar[42];
    private final GestureDetector gestures;

    public RangeMonthView(Context context) {
        super(context);
        mItemHeight = dp(48);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int col = (int) (e.getX() / Math.max(1, mItemWidth)), row = (int) (e.getY() / Math.max(1, mItemHeight));
                if (calendarView != null && col < 7 && row < 6 && days[row * 7 + col] != null) calendarView.onDayClick(days[row * 7 + col]);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (calendarView == null || Math.abs(vx) < Math.abs(vy) * 1.5f) return false;
                if (vx < 0) calendarView.scrollToNext();
                else calendarView.scrollToPre();
                return true;
            }
        });
        gestures.setOnDoubleTapListener(null); // a quick second tap picks the end day, it is no double tap
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private Paint text(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        return p;
    }

    private static Paint fill(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStrokeWidth(2);
        return p;
    }

    void setMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        for (int i = 0; i < days.length; i++) {
            days[i] = Calendar.of(c);
            days[i].currentMonth = days[i].getMonth() == month;
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        invalidate();
    }

    /** Called before each drawing of the month, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /**
     * Draws the background of a selected (in-range) day; isSelectedPre / isSelectedNext tell whether the
     * days before and after are selected too. Returns whether the scheme mark is drawn over it.
     */
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                     boolean isSelectedPre, boolean isSelectedNext) {
        int pad = mItemHeight / 8;
        canvas.drawRect(isSelectedPre ? x : x + pad, y + pad, isSelectedNext ? x + mItemWidth : x + mItemWidth - pad,
                y + mItemHeight - pad, mSelectedPaint);
        return false;
    }

    /** Draws the mark of a scheme day. */
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight - mItemHeight / 6f, dp(2), mSchemePaint);
    }

    /** Draws the day's number. */
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Paint p = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                : !calendar.isCurrentMonth() ? mOtherMonthTextPaint : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint;
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine + y, p);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), mItemHeight * 6);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7; // taps may come before the first drawing
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (days[0] == null || calendarView == null) return;
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < days.length; i++) {
            Calendar c = days[i];
            int x = (i % 7) * mItemWidth, y = (i / 7) * mItemHeight;
            boolean selected = calendarView.isInRange(c);
            boolean hasScheme = false; // no caller marks scheme days
            if (selected) {
                boolean drawScheme = onDrawSelected(canvas, c, x, y, hasScheme,
                        calendarView.isInRange(calendarView.shift(c, -1)), calendarView.isInRange(calendarView.shift(c, 1)));
                if (drawScheme && hasScheme) onDrawScheme(canvas, c, x, y, true);
            } else if (hasScheme) {
                onDrawScheme(canvas, c, x, y, false);
            }
            onDrawText(canvas, c, x, y, hasScheme, selected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
