// Stand-in for contrarywind WheelView's OnItemSelectedListener: the item the wheel settled on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
