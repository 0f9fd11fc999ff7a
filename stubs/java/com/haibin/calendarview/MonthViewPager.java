// Stand-in for haibin CalendarView's MonthViewPager: holds the month view; each item is one month
// (item 0 is January of CalendarView's first year).
package com.haibin.calendarview;

import android.content.Context;
import android.widget.FrameLayout;

public class MonthViewPager extends FrameLayout {
    private final CalendarView calendarView;
    private RangeMonthView monthView;
    private int currentItem = -1;

    MonthViewPager(Context context, CalendarView calendarView) {
        super(context);
        this.calendarView = calendarView;
    }

    void setMonthView(RangeMonthView view) {
        removeAllViews();
        monthView = view;
        view.calendarView = calendarView;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (currentItem >= 0) view.setMonth(CalendarView.MIN_YEAR + currentItem / 12, currentItem % 12 + 1);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Shows the month in place with no paging animation, unlike ViewPager, and getCurrentItem
     * gives -1 until the first call, where ViewPager gives 0.
     */
    public void setCurrentItem(int item) {
        item = Math.max(0, Math.min((CalendarView.MAX_YEAR - CalendarView.MIN_YEAR + 1) * 12 - 1, item));
        if (item == currentItem) return;
        boolean first = currentItem < 0;
        currentItem = item;
        int year = CalendarView.MIN_YEAR + item / 12, month = item % 12 + 1;
        if (monthView != null) monthView.setMonth(year, month);
        if (!first) calendarView.onMonthChanged(year, month);
    }

    void redraw() {
        if (monthView != null) monthView.invalidate();
    }
}
