// Stand-in for mPaaS H5Event: one JS bridge call of a page (action and its parameters).
package com.alipay.mobile.h5container.api;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

public class H5Event {
    private final H5Page page;
    private final String action;
    private final JSONObject param;

    public H5Event(H5Page page, String action, JSONObject param) {
        this.page = page;
        this.action = action;
        this.param = param == null ? new JSONObject() : param;
    }

    public String getAction() {
        return action;
    }

    public JSONObject getParam() {
        return param;
    }

    public Activity getActivity() {
        return page.getActivity();
    }
}
