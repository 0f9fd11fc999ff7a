// Stand-in for mPaaS H5BridgeContext: answers one JS bridge call. The answer goes to the page's JS
// callback and is recorded (H5Bridge.lastResult). sendBridgeResult answers once; the "kept" form
// may answer again.
package com.alipay.mobile.h5container.api;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;

public class H5BridgeContext {
    private final H5Page page;
    private final String action;
    private final String callbackId;
    private boolean done;

    public H5BridgeContext(H5Page page, String action, String callbackId) {
        this.page = page;
        this.action = action;
        this.callbackId = callbackId;
    }

    public Activity getActivity() {
        return page.getActivity();
    }

    public boolean sendBridgeResult(JSONObject result) {
        return send(result, false);
    }

    public boolean sendBridgeResultWithCallbackKept(JSONObject result) {
        return send(result, true);
    }

    /** Sends data to the page as an event named name (see H5Bridge.sendDataWarpToWeb). */
    public void sendToWeb(String name, JSONObject data, H5CallBack callBack) {
        page.getBridge().sendDataWarpToWeb(name, data, callBack);
    }

    private synchronized boolean send(JSONObject result, boolean keep) {
        if (done) {
            return false;
        }
        done = !keep;
        page.getBridge().sendResult(action, callbackId, result, keep);
        return true;
    }
}
