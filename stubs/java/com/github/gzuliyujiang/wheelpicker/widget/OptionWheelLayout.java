// Stand-in for gzuliyujiang WheelPicker's OptionWheelLayout: one wheel (a NumberPicker) over a list of options.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class OptionWheelLayout extends LinearLayout {
    private final NumberPicker wheel;
    private final List<Object> data = new ArrayList<>();
    private OnOptionSelectedListener listener;

    public OptionWheelLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // This listener fires on each NumberPicker value change while the user scrolls; the
        // library's wheel reports a selection only once scrolling stops.
        wheel.setOnValueChangedListener((p, old, now) -> {
            if (listener != null) listener.onOptionSelected(now, data.get(now));
        });
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<?> items) {
        data.clear();
        data.addAll(items);
        String[] names = new String[Math.max(1, data.size())];
        for (int i = 0; i < data.size(); i++) names[i] = String.valueOf(data.get(i));
        if (data.isEmpty()) names[0] = "";
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setWrapSelectorWheel(false);
    }

    public void setDefaultValue(Object item) {
        int i = data.indexOf(item);
        if (i >= 0) wheel.setValue(i);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener l) {
        listener = l;
    }

    public int getCurrentPosition() {
        return wheel.getValue();
    }

    public Object getCurrentItem() {
        return data.isEmpty() ? null : data.get(wheel.getValue());
    }
}
