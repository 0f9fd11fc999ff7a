// Stand-in for mPaaS nebula H5TitleBarFrameLayout: the root of a title bar layout; its background
// colour is the content background (getContentBgView).
package com.alipay.mobile.nebula.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class H5TitleBarFrameLayout extends FrameLayout {
    /** Used while the background is not a plain colour. */
    private final ColorDrawable noColor = new ColorDrawable(Color.TRANSPARENT);

    public H5TitleBarFrameLayout(Context context) {
        super(context);
    }

    public H5TitleBarFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public H5TitleBarFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ColorDrawable getContentBgView() {
        Drawable bg = getBackground();
        return bg instanceof ColorDrawable ? (ColorDrawable) bg : noColor;
    }
}
