// Stand-in for XPopup's SmartGlideImageLoader (com.lxj.xpopup.util): loads the viewer's picture with Glide,
// at full size when asked, with an error picture.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class SmartGlideImageLoader implements XPopupImageLoader {
    private final boolean fullSize;
    private final int errorImg;

    public SmartGlideImageLoader(boolean fullSize, int errorImg) {
        this.fullSize = fullSize;
        this.errorImg = errorImg;
    }

    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        RequestBuilder<?> request = Glide.with(imageView).load(uri).error(errorImg);
        if (fullSize) request = request.override(Target.SIZE_ORIGINAL);
        request.into(imageView);
    }
}
