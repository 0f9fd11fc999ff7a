// Stand-in for mPaaS quinox StringUtil.
package com.alipay.mobile.quinox.utils;

public class StringUtil {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
