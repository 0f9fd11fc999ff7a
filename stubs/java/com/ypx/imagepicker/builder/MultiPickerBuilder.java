// Stand-in for ypx ImagePicker's MultiPickerBuilder: the options of a multi-image pick, then pick().
package com.ypx.imagepicker.builder;

import android.app.Activity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;

public class MultiPickerBuilder {
    private final BaseSelectConfig config = new BaseSelectConfig();
    private final IPickerPresenter presenter;

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        config.setMaxCount(maxCount);
        return this;
    }

    /** The images picked before; the result holds them followed by the new ones, up to the max count. */
    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> list) {
        config.setLastImageList(list);
        return this;
    }

    /** Opens the system picker (the activity must be a FragmentActivity) and reports to the listener. */
    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.pick(activity, config, listener);
    }
}
