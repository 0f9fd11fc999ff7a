// Stand-in for gzuliyujiang ImagePicker's CropImageView: the crop options' constants (guidelines, shape).
package com.github.gzuliyujiang.imagepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum CropShape { RECTANGLE, OVAL }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
