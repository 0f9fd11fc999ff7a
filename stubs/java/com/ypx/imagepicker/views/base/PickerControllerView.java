// Stand-in for ypx ImagePicker's PickerControllerView: a picker bar (title or bottom bar) built from
// a layout, which the picker screen informs of its state.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.ImageSet;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;

import java.util.ArrayList;

public abstract class PickerControllerView extends FrameLayout {
    public PickerControllerView(Context context) {
        super(context);
        initView(LayoutInflater.from(context).inflate(getLayoutId(), this, true));
    }

    protected int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** The bar's height in pixels. */
    public abstract int getViewHeight();

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    /** The album list opened or closed. */
    public abstract void onTransitImageSet(boolean isOpen);

    /** The selection changed. */
    public abstract void refreshCompleteViewState(ArrayList<ImageItem> selectItems, BaseSelectConfig config);

    public abstract View getCanClickToCompleteView();

    public abstract View getCanClickToIntentPreviewView();

    public abstract View getCanClickToToggleFolderListView();

    /** An album was chosen. */
    public abstract void onImageSetSelected(ImageSet imageSet);

    public abstract void setTitle(String text);
}
