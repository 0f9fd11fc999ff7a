// Stand-in for mPaaS H5Page: one open H5 page, a WebView in an Activity, with its bridge and one
// instance of each registered plugin (made from the class names when the page opens).
package com.alipay.mobile.h5container.api;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.mobile.nebula.view.H5TitleView;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class H5Page {
    final Map<H5SimplePlugin, H5EventFilter> plugins = new LinkedHashMap<>();
    private final Activity activity;
    private final Bundle params;
    private final WebView webView;
    private final H5Bridge bridge;
    private String title;
    private H5TitleView titleView;

    /** Loads params' "url". */
    public H5Page(Activity activity, Bundle params, Collection<String> pluginClassNames) {
        this.activity = activity;
        this.params = params;
        bridge = new H5Bridge(this);
        for (String name : pluginClassNames) {
            try {
                H5SimplePlugin plugin = (H5SimplePlugin) Class.forName(name).getDeclaredConstructor().newInstance();
                H5EventFilter filter = new H5EventFilter();
                plugin.onPrepare(filter);
                plugins.put(plugin, filter);
            } catch (ReflectiveOperationException | ClassCastException e) {
                Log.w("H5Page", "plugin not loaded: " + name, e);
            }
        }
        webView = new WebView(activity);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(bridge, "__mpaasBridge");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.evaluateJavascript(H5Bridge.JS, null);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String t) {
                title = t;
                if (titleView != null) {
                    titleView.setTitle(t);
                }
            }
        });
        String url = params.getString("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public Bundle getParams() {
        return params;
    }

    public WebView getWebView() {
        return webView;
    }

    public H5Bridge getBridge() {
        return bridge;
    }

    public String getTitle() {
        return title != null ? title : webView.getTitle();
    }

    public String getUrl() {
        return webView.getUrl();
    }

    /** The title bar that shows this page's title (set by the page screen). */
    public void setTitleView(H5TitleView view) {
        titleView = view;
    }

    /** The page closed: its plugins are released. */
    public void release() {
        for (H5SimplePlugin plugin : plugins.keySet()) {
            plugin.onRelease();
        }
    }
}
