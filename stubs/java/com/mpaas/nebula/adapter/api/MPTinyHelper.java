// Stand-in for mPaaS MPTinyHelper: the mini app loading view and opening a mini app from a
// debug QR code.
package com.mpaas.nebula.adapter.api;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class MPTinyHelper {
    private static final MPTinyHelper INSTANCE = new MPTinyHelper();
    private volatile Class<? extends View> loadingViewClass;

    public static MPTinyHelper getInstance() {
        return INSTANCE;
    }

    /** The view shown while a mini app starts; made with a constructor taking the loading screen. */
    public Class<? extends View> getLoadingViewClass() {
        return loadingViewClass;
    }

    public void setLoadingViewClass(Class<? extends View> viewClass) {
        loadingViewClass = viewClass;
    }

    /**
     * Opens the mini app a QR code names: its query parameters "appId", "page" and "query" (added
     * to options); a plain http(s) address without appId is opened as a page.
     */
    public void launchIdeQRCode(Uri uri, Bundle options) {
        Bundle extras = options == null ? new Bundle() : new Bundle(options);
        String appId = uri.isHierarchical() ? uri.getQueryParameter("appId") : null;
        if (appId == null) {
            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                MPNebula.startUrl(uri.toString());
            }
            return;
        }
        for (String key : new String[]{"page", "query"}) {
            String value = uri.getQueryParameter(key);
            if (value != null) {
                extras.putString(key, value);
            }
        }
        MPNebula.startApp(appId, extras);
    }
}
