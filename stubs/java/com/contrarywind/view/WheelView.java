// Stand-in for contrarywind WheelView: a vertical wheel that draws the visible items around the
// centre row, scrolls on drag and fling, snaps to an item and reports the item it settled on.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private boolean cyclic = true;
    private int visibleCount = 7, selected, dividerColor = 0xFFD5D5D5, colorCenter = 0xFF2A2A2A, colorOut = 0xFFA8A8A8;
    private float textSize, lineSpacing = 1.6f, position; // position: the centre row, in items
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private final Runnable step = this::step;
    private int state; // IDLE, FLING or SNAP
    private static final int IDLE = 0, FLING = 1, SNAP = 2;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                state = IDLE;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                position = clamp(position + dy / itemHeight());
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                int ih = itemHeight(), count = count();
                int min = cyclic ? Integer.MIN_VALUE / 2 : 0, max = cyclic ? Integer.MAX_VALUE / 2 : Math.max(0, count - 1) * ih;
                scroller.fling(0, Math.round(position * ih), 0, (int) -vy, 0, 0, min, max);
                state = FLING;
                removeCallbacks(step);
                postOnAnimation(step);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) { // a tap on a row above or below brings it to the centre
                snapTo(Math.round(position + (e.getY() - getHeight() / 2f) / itemHeight()));
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = count();
        if (count > 0 && selected >= count) setCurrentItem(count - 1);
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        state = IDLE;
        selected = index;
        position = index;
        invalidate();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) return selected;
        int i = Math.round(position);
        return cyclic ? ((i % count) + count) % count : Math.max(0, Math.min(count - 1, i));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener l) {
        listener = l;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = count % 2 == 0 ? count + 1 : count; // an odd count keeps one row in the middle
        requestLayout();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        colorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        colorOut = color;
        invalidate();
    }

    /** The text size in sp. */
    public void setTextSize(float size) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacing = multiplier;
        requestLayout();
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int itemHeight() {
        return getHeight() > 0 ? Math.max(1, getHeight() / visibleCount) : Math.max(1, (int) (textSize * lineSpacing));
    }

    private float clamp(float p) {
        return cyclic ? p : Math.max(-0.5f, Math.min(Math.max(0, count() - 1) + 0.5f, p));
    }

    private void snapTo(int index) {
        if (!cyclic) index = Math.max(0, Math.min(Math.max(0, count() - 1), index));
        int ih = itemHeight(), from = Math.round(position * ih);
        state = SNAP;
        scroller.startScroll(0, from, 0, index * ih - from, 250);
        removeCallbacks(step);
        postOnAnimation(step);
    }

    private void settle() {
        int index = getCurrentItem();
        position = index;
        invalidate();
        if (index != selected && count() > 0) {
            selected = index;
            if (listener != null) listener.onItemSelected(index);
        }
    }

    /** One animation frame of a fling or snap (run by the frame clock, not by drawing, which a host may skip). */
    private void step() {
        if (scroller.computeScrollOffset()) {
            position = scroller.getCurrY() / (float) itemHeight();
            invalidate();
            postOnAnimation(step);
        } else if (state == FLING) {
            snapTo(Math.round(position));
        } else if (state == SNAP) {
            state = IDLE;
            settle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestures.onTouchEvent(e);
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (state == IDLE) snapTo(Math.round(position));
        }
        return handled || action == MotionEvent.ACTION_UP;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int h = MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightSpec)
                : resolveSize((int) (textSize * lineSpacing) * visibleCount, heightSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count(), ih = itemHeight();
        float cy = getHeight() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, cy - ih / 2f, getWidth(), cy - ih / 2f, paint);
        canvas.drawLine(0, cy + ih / 2f, getWidth(), cy + ih / 2f, paint);
        if (count == 0) return;
        int first = (int) Math.floor(position);
        float offset = (position - first) * ih;
        for (int i = -visibleCount / 2 - 1; i <= visibleCount / 2 + 1; i++) {
            int index = first + i;
            if (cyclic) index = ((index % count) + count) % count;
            else if (index < 0 || index >= count) continue;
            // Rows are drawn flat and evenly spaced here, while the library's WheelView bends them
            // onto a cylinder so rows shrink toward the edges.
            float y = cy + i * ih - offset;
            // Items are shown through String.valueOf here, so a null item reads "null" and the
            // Integer 5 reads "5"; the library's WheelView shows null as empty text and pads
            // single-digit Integers to two digits.
            String text = String.valueOf(adapter.getItem(index));
            paint.setTextSize(textSize);
            float w = paint.measureText(text);
            if (w > getWidth() && w > 0) paint.setTextSize(textSize * getWidth() / w);
            paint.setColor(Math.abs(y - cy) < ih / 2f ? colorCenter : colorOut);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
