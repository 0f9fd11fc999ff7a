// Stand-in for ypx ImagePicker's BaseSelectConfig: the options of a pick.
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.bean.ImageItem;

import java.io.Serializable;
import java.util.ArrayList;

public class BaseSelectConfig implements Serializable {
    private int maxCount = 9;
    private ArrayList<ImageItem> lastImageList = new ArrayList<>();

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /** The images already picked; a new pick adds to them. */
    public ArrayList<ImageItem> getLastImageList() {
        return lastImageList;
    }

    public void setLastImageList(ArrayList<ImageItem> list) {
        lastImageList = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
