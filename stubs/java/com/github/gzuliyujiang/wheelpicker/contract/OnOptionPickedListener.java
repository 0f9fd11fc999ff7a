// Stand-in for gzuliyujiang WheelPicker's OnOptionPickedListener: the option confirmed in an option picker.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
