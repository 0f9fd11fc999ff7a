// Stand-in for mPaaS MPNebula: opens H5 pages and mini app pages in the stand-in page screen
// (com.alipay.mobile.nebulacore.ui.H5Activity) and registers JS bridge plugins.
// A mini app page is the web build of the mini app, served at
//   <base>/<appId>/#/<page>[?<query>]
// where <base> is the system property "mpaas.mini.baseUrl" (default http://127.0.0.1:8080/mini/).
package com.mpaas.nebula.adapter.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.appcenter.apphandler.loadingview.H5LoadingActivity;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebulacore.ui.H5Activity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

public class MPNebula {
    public static final String BASE_URL_PROPERTY = "mpaas.mini.baseUrl";
    private static volatile H5ViewProvider viewProvider;

    /** Views (the title bar) of the pages opened from now on. */
    public static void setCustomViewProvider(H5ViewProvider provider) {
        viewProvider = provider;
    }

    public static H5ViewProvider getCustomViewProvider() {
        return viewProvider;
    }

    /**
     * Each page opened from now on gets an instance of the plugin class; the plugin's own filter
     * (onPrepare) decides which of the page's calls reach it. bundleName, scope and events are
     * kept by the real container to load plugins lazily; here every plugin is made with the page.
     */
    public static void registerH5Plugin(String className, String bundleName, String scope, String[] events) {
        H5Service.getInstance().addPlugin(className);
    }

    public static void startUrl(String url) {
        Bundle extras = new Bundle();
        extras.putString("url", url);
        start(H5Activity.class, extras);
    }

    /** Opens options' "page" (with options' "query") of the mini app appId, after a loading screen. */
    public static void startApp(String appId, Bundle options) {
        Bundle extras = options == null ? new Bundle() : new Bundle(options);
        extras.putString("appId", appId);
        extras.putString("url", miniAppUrl(appId, extras.getString("page"), extras.getString("query")));
        start(H5LoadingActivity.class, extras);
    }

    /** A page to embed in activity (params' "url"); it becomes the top page. */
    public static View getH5View(Activity activity, Bundle params) {
        return H5Service.getInstance().createPage(activity, params).getWebView();
    }

    static String miniAppUrl(String appId, String page, String query) {
        String base = System.getProperty(BASE_URL_PROPERTY, "http://127.0.0.1:8080/mini/");
        return base + (base.endsWith("/") ? "" : "/") + appId + "/#/" + (page == null ? "" : page)
                + (query == null || query.isEmpty() ? "" : "?" + query);
    }

    private static void start(Class<? extends Activity> screen, Bundle extras) {
        Activity top = ActivityUtils.getTopActivity();
        Context context = top != null ? top : Utils.getApp();
        Intent intent = new Intent(context, screen).putExtras(extras);
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
