// Stand-in for gzuliyujiang WheelPicker's BirthdayPicker: a bottom dialog with date wheels from 100
// years ago up to today.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import java.util.Calendar;

public class BirthdayPicker extends ModalPicker {
    private DateWheelLayout wheelLayout;
    private OnDatePickedListener listener;

    public BirthdayPicker(Activity activity) {
        super(activity);
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1, d = c.get(Calendar.DAY_OF_MONTH);
        wheelLayout.setRange(new int[]{y - 100, 1, 1}, new int[]{y, m, d});
        wheelLayout.setDefaultValue(y - 20, m, d);
    }

    @Override
    protected View createBody(Activity activity) {
        return wheelLayout = new DateWheelLayout(activity);
    }

    public void setDefaultValue(int year, int month, int day) {
        wheelLayout.setDefaultValue(year, month, day);
    }

    public void setOnDatePickedListener(OnDatePickedListener l) {
        listener = l;
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        if (listener != null) {
            listener.onDatePicked(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay());
        }
    }
}
