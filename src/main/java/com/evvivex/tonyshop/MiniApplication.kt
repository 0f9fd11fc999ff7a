/*
 * Process-wide setup in onCreate: the instance is stored in the companion, MMKV is initialized,
 * two H5 plugins are registered with the MPNebula container in page scope, TalkingData is started,
 * the default list footer is set and TokenService is launched. Location privacy consent reaches
 * AMap at startup only when the user has already agreed; otherwise initTXIM sets it along with the
 * IM setup.
 */
package com.evvivex.tonyshop

import android.app.Application
import android.content.Intent
import android.util.Log

import com.alipay.mobile.framework.quinoxless.QuinoxlessPrivacyUtil
import com.amap.api.location.AMapLocationClient

import com.evvivex.tonyshop.mini.CommonWebPlugin
import com.evvivex.tonyshop.mini.MyJSApiPlugin
import com.evvivex.tonyshop.mini.WebConst
import com.evvivex.tonyshop.ui.serivce.TokenService
import com.evvivex.tonyshop.ui.view.SrlClassicsFooter
import com.evvivex.tonyshop.util.im.TUIUtils
import com.mpaas.nebula.adapter.api.MPNebula
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.mmkv.MMKV
import com.tendcloud.tenddata.TalkingDataSDK

import me.hgj.jetpackmvvm.base.initAppContext

/**
 * 应用入口：初始化存储、小程序容器插件、统计，并启动 token 检查服务
 */
class MiniApplication : Application() {

    companion object {
        lateinit var context: MiniApplication

        /** 腾讯 IM 应用 id */
        const val IM_SDK_APP_ID = 1400000000

        /** 统计应用 id */
        const val TD_APP_ID = "TONYSHOP_MERCHANT"
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup; being lateinit, reading it before onCreate runs throws
        // UninitializedPropertyAccessException.
        context = this
        initAppContext(this)
        // MMKV has to be initialized before any MMKV instance is opened anywhere in the process.
        MMKV.initialize(this)
        // 小程序和 H5 页面发给原生的事件
        MPNebula.registerH5Plugin(CommonWebPlugin::class.java.name, null, "page", WebConst.jsEvents)
        // Same page scope as the plugin above, but listening for the single event name
        // MyJSApiPlugin.TINY_TO_NATIVE.
        MPNebula.registerH5Plugin(MyJSApiPlugin::class.java.name, null, "page", arrayOf(MyJSApiPlugin.TINY_TO_NATIVE))
        TalkingDataSDK.init(this, TD_APP_ID, "android", "")
        // 列表的上拉加载更多
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> SrlClassicsFooter(context) }
        if (QuinoxlessPrivacyUtil.isUserAgreed(this)) agreeLocationPrivacy()
        startService(Intent(this, TokenService::class.java))
    }

    /**
     * 初始化腾讯 IM，须在用户同意隐私政策之后调用
     * @param isFirst 是否为同意隐私政策后的首次初始化
     */
    fun initTXIM(isFirst: Boolean) {
        // isFirst is only logged; first and later calls do the same work.
        Log.d("MiniApplication", "initTXIM first: $isFirst")
        agreeLocationPrivacy()
        TUIUtils.init(this, IM_SDK_APP_ID, V2TIMSDKConfig(), object : V2TIMSDKListener() {})
    }

    /** 高德定位须在用户同意隐私政策后告知其同意，否则不定位 */
    private fun agreeLocationPrivacy() {
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
    }
}
