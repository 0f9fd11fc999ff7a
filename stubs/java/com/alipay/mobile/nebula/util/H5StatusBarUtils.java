// Stand-in for mPaaS nebula H5StatusBarUtils: the status bar height in pixels.
package com.alipay.mobile.nebula.util;

import android.content.Context;

public class H5StatusBarUtils {
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
