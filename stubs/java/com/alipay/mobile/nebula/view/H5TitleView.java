// Stand-in for mPaaS nebula H5TitleView: the title bar of an H5 page (see H5ViewProvider).
package com.alipay.mobile.nebula.view;

import android.view.View;
import android.widget.TextView;

import java.util.List;

public interface H5TitleView {
    void setTitle(String title);

    void setSubTitle(String subTitle);

    void showBackButton(boolean visible);

    void showBackHome(boolean visible);

    void showCloseButton(boolean visible);

    void showTitleLoading(boolean visible);

    void setBackgroundAlphaValue(int alpha);

    int getBackgroundColor();

    void setBackgroundColor(int color);

    void showOptionMenu(boolean visible);

    void setOptionMenu(boolean showFontIcon, boolean showImageIcon, boolean showText, List<AbsTitleView.MenuData> list);

    void resetTitle();

    String getTitle();

    View getContentView();

    TextView getMainTitleView();

    TextView getSubTitleView();

    View getPopAnchor();

    View getOptionMenuContainer(int index);
}
