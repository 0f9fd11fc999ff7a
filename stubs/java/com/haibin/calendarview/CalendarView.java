// Stand-in for haibin CalendarView's CalendarView: a week header over a month grid with range
// selection. A first tap picks the start day, a later tap the end day (a tap before the start
// restarts the range there); arrows or a horizontal fling change the month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends LinearLayout {
    static final int MIN_YEAR = 1900, MAX_YEAR = 2099;
    private final MonthViewPager pager;
    private final Calendar today = Calendar.of(java.util.Calendar.getInstance());
    private Calendar start, end;
    private OnMonthChangeListener monthChangeListener;

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout week = new LinearLayout(context);
        for (String d : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView tv = new TextView(context);
            tv.setText(d);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.GRAY);
            tv.setPadding(0, 16, 0, 16);
            week.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(week);
        pager = new MonthViewPager(context, this);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        pager.setMonthView(new RangeMonthView(context));
        pager.setCurrentItem((today.getYear() - MIN_YEAR) * 12 + today.getMonth() - 1);
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    /** Starts a new range at the given day (month 1-12). */
    public void setSelectStartCalendar(int year, int month, int day) {
        start = new Calendar(year, month, day);
        end = null;
        pager.redraw();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener l) {
        monthChangeListener = l;
    }

    /** Draws the months with the given RangeMonthView subclass (it needs a (Context) constructor). */
    public void setMonthView(Class<?> cls) {
        try {
            pager.setMonthView((RangeMonthView) cls.getConstructor(Context.class).newInstance(getContext()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create month view " + cls, e);
        }
    }

    public MonthViewPager getMonthViewPager() {
        return pager;
    }

    public void scrollToNext() {
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    public void scrollToPre() {
        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }

    /** Every day from the range's start to its end; empty while no end day is picked. */
    public List<Calendar> getSelectCalendarRange() {
        List<Calendar> list = new ArrayList<>();
        if (start == null || end == null) return list;
        for (Calendar c = start; c.compareTo(end) <= 0; c = shift(c, 1)) list.add(c);
        return list;
    }

    /** The range's start day (today when nothing is picked). */
    public Calendar getSelectedCalendar() {
        return start != null ? start : today;
    }

    Calendar shift(Calendar c, int days) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.clear();
        j.set(c.getYear(), c.getMonth() - 1, c.getDay());
        j.add(java.util.Calendar.DAY_OF_MONTH, days);
        return Calendar.of(j);
    }

    boolean isInRange(Calendar c) {
        if (start == null) return false;
        return end == null ? c.equals(start) : c.compareTo(start) >= 0 && c.compareTo(end) <= 0;
    }

    void onDayClick(Calendar c) {
        if (start == null || end != null || c.compareTo(start) < 0) {
            start = c;
            end = null;
        } else {
            end = c;
        }
        if (!c.isCurrentMonth()) pager.setCurrentItem((c.getYear() - MIN_YEAR) * 12 + c.getMonth() - 1);
        pager.redraw();
    }

    void onMonthChanged(int year, int month) {
        if (monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }
}
