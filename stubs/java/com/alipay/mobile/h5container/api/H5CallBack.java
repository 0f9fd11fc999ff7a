// Stand-in for mPaaS H5CallBack: the page's reply to data sent to it (H5Bridge.sendDataWarpToWeb).
package com.alipay.mobile.h5container.api;

import com.alibaba.fastjson.JSONObject;

public interface H5CallBack {
    void onCallBack(JSONObject reply);
}
