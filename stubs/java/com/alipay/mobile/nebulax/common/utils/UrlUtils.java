// Stand-in for mPaaS nebulax UrlUtils: reads a query parameter of a URI.
package com.alipay.mobile.nebulax.common.utils;

import android.net.Uri;

public class UrlUtils {
    /** The value of the query parameter key, or def when the URI or the parameter is missing. */
    public static String getParam(Uri uri, String key, String def) {
        if (uri == null || !uri.isHierarchical()) {
            return def;
        }
        String value = uri.getQueryParameter(key);
        return value == null ? def : value;
    }
}
