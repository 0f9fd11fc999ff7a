/*
 * Bridges calls from the mini program to native code. onPrepare registers the tinyToNative action
 * on the filter so the container routes it to handleEvent. handleEvent logs the call's JSON
 * parameters and returns true to report the event as handled; any other action returns false.
 * interceptEvent defers to the base class.
 */
package com.evvivex.tonyshop.mini

import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5BridgeContext
import com.alipay.mobile.h5container.api.H5Event
import com.alipay.mobile.h5container.api.H5EventFilter
import com.alipay.mobile.h5container.api.H5SimplePlugin
import com.blankj.utilcode.util.LogUtils

/**
 *Desc: 自定义js接口（原生拦截小程序等）
 */
class MyJSApiPlugin : H5SimplePlugin() {

    companion object {
        /**
         * 小程序调用原生的方法
         */
        const val TINY_TO_NATIVE = "tinyToNative"
        const val NATIVE_TO_TINY = "nativeToTiny"
    }

    override fun onPrepare(filter: H5EventFilter) {
        super.onPrepare(filter)
        // The base class's preparation runs first, then the action is added to the filter.
        filter.addAction(TINY_TO_NATIVE)
    }

    override fun handleEvent(event: H5Event, context: H5BridgeContext): Boolean {
        // The action name is matched case-insensitively, so "TinyToNative" is also accepted.
        if (TINY_TO_NATIVE.equals(event.action, ignoreCase = true)) {
            val param: JSONObject = event.param
            LogUtils.d("小程序传值验证_小程序调用原生：${param.toJSONString()}")
            return true
        }
        return false
    }

    override fun interceptEvent(event: H5Event?, context: H5BridgeContext?): Boolean {
        event?.action

        return super.interceptEvent(event, context)
    }
}
