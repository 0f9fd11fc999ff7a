// Stand-in for gzuliyujiang WheelPicker's DateWheelLayout: year / month / day wheels (NumberPickers)
// linked so the days follow the month, between a first and a last date.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker year, month, day;
    private int[] start = {1900, 1, 1}, end = {2100, 12, 31};
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        year = wheel("年");
        month = wheel("月");
        day = wheel("日");
        year.setOnValueChangedListener((p, o, n) -> linkMonth());
        month.setOnValueChangedListener((p, o, n) -> linkDay());
    }

    private NumberPicker wheel(String label) {
        NumberPicker p = new NumberPicker(getContext());
        p.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(p);
        TextView tv = new TextView(getContext());
        tv.setText(label);
        tv.setPadding(8, 0, 24, 0);
        addView(tv);
        return p;
    }

    /** Whether a change of year or month puts the later wheels back to their first value. */
    public void setResetWhenLinkage(boolean reset) {
        resetWhenLinkage = reset;
    }

    public void setRange(int[] startYmd, int[] endYmd) {
        start = startYmd;
        end = endYmd;
        year.setMinValue(start[0]);
        year.setMaxValue(end[0]);
        year.setWrapSelectorWheel(false);
        setDefaultValue(year.getValue(), month.getValue(), day.getValue());
    }

    public void setDefaultValue(int y, int m, int d) {
        year.setValue(y);
        linkMonth();
        month.setValue(m);
        linkDay();
        day.setValue(d);
    }

    private void linkMonth() {
        int y = year.getValue();
        set(month, y == start[0] ? start[1] : 1, y == end[0] ? end[1] : 12);
        linkDay();
    }

    private void linkDay() {
        int y = year.getValue(), m = month.getValue();
        Calendar c = Calendar.getInstance();
        c.set(y, m - 1, 1);
        int dMin = y == start[0] && m == start[1] ? start[2] : 1;
        int dMax = y == end[0] && m == end[1] ? end[2] : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        set(day, dMin, dMax);
    }

    private void set(NumberPicker p, int min, int max) {
        int v = p.getValue();
        p.setMinValue(min);
        p.setMaxValue(max);
        p.setWrapSelectorWheel(false);
        p.setValue(resetWhenLinkage ? min : Math.max(min, Math.min(max, v)));
    }

    public int getSelectedYear() {
        return year.getValue();
    }

    public int getSelectedMonth() {
        return month.getValue();
    }

    public int getSelectedDay() {
        return day.getValue();
    }
}
