// Stand-in for mPaaS nebulacore H5Activity: the screen of one H5 / mini app page (extras: "url"),
// the title bar from MPNebula's view provider above the page's WebView. Back goes back in the
// page's history first.
package com.alipay.mobile.nebulacore.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5ViewProvider;
import com.alipay.mobile.nebula.view.H5TitleView;
import com.mpaas.nebula.adapter.api.MPNebula;

public class H5Activity extends Activity {
    private H5Page page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        Bundle params = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        H5ViewProvider provider = MPNebula.getCustomViewProvider();
        H5TitleView titleView = provider == null ? null : provider.createTitleView(this);
        View bar = titleView == null ? null : titleView.getContentView();
        if (bar != null) {
            root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        page = H5Service.getInstance().createPage(this, params);
        page.setTitleView(titleView);
        root.addView(page.getWebView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public H5Page getH5Page() {
        return page;
    }

    @Override
    public void onBackPressed() {
        if (page.getWebView().canGoBack()) {
            page.getWebView().goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        page.getWebView().destroy();
        super.onDestroy();
    }
}
