// Stand-in for mPaaS H5Bridge: the JS bridge of one page. In the page, window.AlipayJSBridge
// .call(action, params, callback) reaches the plugins (through the JS interface __mpaasBridge) and
// the answer comes back to callback; data sent to the page arrives as a document event named after
// it, with event.data, and event.reply(obj) answers the H5CallBack.
// Entry points for a harness or a test: dispatch (a page's call), lastResult, lastSent, sent.
package com.alipay.mobile.h5container.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class H5Bridge {
    static final String JS = "(function(){if(window.AlipayJSBridge)return;var n=0,cbs={},b=window.__mpaasBridge;"
            + "window.AlipayJSBridge={call:function(a,p,c){if(typeof p=='function'){c=p;p={};}var id='';"
            + "if(c){id='c'+(++n);cbs[id]=c;}b.call(a,JSON.stringify(p||{}),id);},"
            + "_result:function(id,r,keep){var c=cbs[id];if(c){if(!keep)delete cbs[id];c(r);}},"
            + "_send:function(name,d,id){var e=document.createEvent('Events');e.initEvent(name,false,false);"
            + "e.data=d;e.reply=function(r){b.reply(id,JSON.stringify(r||{}));};document.dispatchEvent(e);}};"
            + "var e=document.createEvent('Events');e.initEvent('AlipayJSBridgeReady',false,false);"
            + "document.dispatchEvent(e);})();";
    private static final Map<String, JSONObject> RESULTS = Collections.synchronizedMap(new HashMap<>());
    private static final Map<String, JSONObject> SENT = Collections.synchronizedMap(new HashMap<>());
    private static final List<String> SENT_LOG = Collections.synchronizedList(new ArrayList<>());

    private final H5Page page;
    private final Map<String, H5CallBack> callBacks = Collections.synchronizedMap(new HashMap<>());
    private int seq;

    H5Bridge(H5Page page) {
        this.page = page;
    }

    /** As if the page called AlipayJSBridge.call(action, param): true if a plugin took it. */
    public static boolean dispatch(H5Page page, String action, JSONObject param) {
        return page.getBridge().handle(action, param, "");
    }

    /** The last answer (sendBridgeResult…) given to a call of this action, on any page. */
    public static JSONObject lastResult(String action) {
        return RESULTS.get(action);
    }

    /** The last data sent to a page under this name (sendDataWarpToWeb / sendToWeb). */
    public static JSONObject lastSent(String name) {
        return SENT.get(name);
    }

    /** Every data sent to a page, oldest first, each as "name json". */
    public static List<String> sent() {
        synchronized (SENT_LOG) {
            return new ArrayList<>(SENT_LOG);
        }
    }

    boolean handle(String action, JSONObject param, String callbackId) {
        H5Event event = new H5Event(page, action, param);
        H5BridgeContext context = new H5BridgeContext(page, action, callbackId);
        for (Map.Entry<H5SimplePlugin, H5EventFilter> e : page.plugins.entrySet()) {
            if (e.getValue().hasAction(action) && e.getKey().interceptEvent(event, context)) {
                return true;
            }
        }
        for (Map.Entry<H5SimplePlugin, H5EventFilter> e : page.plugins.entrySet()) {
            if (e.getValue().hasAction(action) && e.getKey().handleEvent(event, context)) {
                return true;
            }
        }
        Log.w("H5Bridge", "no plugin took " + action);
        return false;
    }

    @JavascriptInterface
    public void call(String action, String params, String callbackId) {
        JSONObject param;
        try {
            param = params == null || params.isEmpty() ? new JSONObject() : JSON.parseObject(params);
        } catch (RuntimeException e) {
            param = new JSONObject();
        }
        JSONObject p = param;
        onMain(() -> handle(action, p, callbackId == null ? "" : callbackId));
    }

    @JavascriptInterface
    public void reply(String id, String json) {
        H5CallBack callBack = callBacks.remove(id);
        if (callBack != null) {
            JSONObject r = JSON.parseObject(json);
            onMain(() -> callBack.onCallBack(r));
        }
    }

    /** Sends data to the page as a document event named name; the page's reply goes to callBack. */
    public void sendDataWarpToWeb(String name, JSONObject data, H5CallBack callBack) {
        if (data != null) {
            SENT.put(name, data);
        }
        SENT_LOG.add(name + " " + JSON.toJSONString(data));
        String id = "";
        if (callBack != null) {
            synchronized (this) {
                id = "n" + (++seq);
            }
            callBacks.put(id, callBack);
        }
        eval("AlipayJSBridge._send(" + JSON.toJSONString(name) + "," + JSON.toJSONString(data) + ","
                + JSON.toJSONString(id) + ")");
    }

    void sendResult(String action, String callbackId, JSONObject result, boolean keep) {
        if (result != null) {
            RESULTS.put(action, result);
        }
        if (!callbackId.isEmpty()) {
            eval("AlipayJSBridge._result(" + JSON.toJSONString(callbackId) + "," + JSON.toJSONString(result)
                    + "," + keep + ")");
        }
    }

    private void eval(String js) {
        onMain(() -> page.getWebView().evaluateJavascript("window.AlipayJSBridge&&" + js, null));
    }

    static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
