/*
 * Pushes JSON data from native code to the mini program on the top H5 page, through that page's
 * bridge under the given action name. The two-argument overload forwards a null callback.
 */
package com.evvivex.tonyshop.mini

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5CallBack
import com.alipay.mobile.h5container.api.H5Page
import com.alipay.mobile.h5container.service.H5Service
import com.mpaas.framework.adapter.api.MPFramework

/**
 *Desc: 原生发送，小程序接收
 */
object Native2MiniUtils {
    /**
     * 原生发送，小程序接收
     */
    fun nativeToMini(actionName: String, value: JSONObject) {
        nativeToMini(actionName, value, null)
    }

    /**
     * 原生发送，小程序接收
     */
    fun nativeToMini(actionName: String, value: JSONObject, h5CallBack: H5CallBack?) {
        // If there is no top page, the call returns silently without sending. The cast throws if
        // the framework has no H5Service registered.
        val page: H5Page =
            (MPFramework.getExternalService(H5Service::class.java.name) as H5Service).topH5Page
                ?: return
        // A page without a bridge is skipped through the safe call, so nothing is sent.
        page.getBridge()?.sendDataWarpToWeb(
            actionName,
            value,
            h5CallBack
        )
    }
}
