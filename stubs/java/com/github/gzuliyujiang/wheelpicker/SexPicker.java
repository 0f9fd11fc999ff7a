// Stand-in for gzuliyujiang WheelPicker's SexPicker: a bottom dialog with one wheel, 男 / 女 (and 保密).
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

import java.util.Arrays;

public class SexPicker extends ModalPicker {
    private OptionWheelLayout wheelLayout;
    private OnOptionPickedListener listener;

    public SexPicker(Activity activity) {
        super(activity);
        setIncludeSecrecy(true);
    }

    @Override
    protected View createBody(Activity activity) {
        return wheelLayout = new OptionWheelLayout(activity);
    }

    public void setIncludeSecrecy(boolean include) {
        wheelLayout.setData(include ? Arrays.asList("男", "女", "保密") : Arrays.asList("男", "女"));
    }

    public void setDefaultValue(Object item) {
        wheelLayout.setDefaultValue(item);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener l) {
        listener = l;
    }

    public OptionWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        if (listener != null) listener.onOptionPicked(wheelLayout.getCurrentPosition(), wheelLayout.getCurrentItem());
    }
}
