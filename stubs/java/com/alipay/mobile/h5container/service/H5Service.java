// Stand-in for mPaaS H5Service (MPFramework.getExternalService): the registered plugins and the open
// pages; the top page is the newest page whose Activity is not destroyed.
package com.alipay.mobile.h5container.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alipay.mobile.h5container.api.H5Page;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class H5Service {
    private static final H5Service INSTANCE = new H5Service();
    private final Set<String> pluginClassNames = new LinkedHashSet<>();
    private final List<H5Page> pages = new ArrayList<>();
    private Application watched;

    public static H5Service getInstance() {
        return INSTANCE;
    }

    public synchronized void addPlugin(String className) {
        pluginClassNames.add(className);
    }

    public synchronized H5Page getTopH5Page() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    /** Opens a page for activity (params "url"); it closes when the activity is destroyed. */
    public synchronized H5Page createPage(Activity activity, Bundle params) {
        Application app = activity.getApplication();
        if (app != null && app != watched) {
            watched = app;
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(Activity a) {
                    closePages(a);
                }

                @Override
                public void onActivityCreated(Activity a, Bundle b) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                }

                @Override
                public void onActivityPaused(Activity a) {
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle b) {
                }
            });
        }
        H5Page page = new H5Page(activity, params, new ArrayList<>(pluginClassNames));
        pages.add(page);
        return page;
    }

    private void closePages(Activity activity) {
        List<H5Page> closed = new ArrayList<>();
        synchronized (this) {
            for (Iterator<H5Page> it = pages.iterator(); it.hasNext(); ) {
                H5Page page = it.next();
                if (page.getActivity() == activity) {
                    it.remove();
                    closed.add(page);
                }
            }
        }
        for (H5Page page : closed) {
            page.release();
        }
    }
}
