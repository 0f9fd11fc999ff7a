/*
 * Launches pages of the single mini program identified by APP_ID through MPNebula. Each goMiniPage
 * overload first installs CusTitleTinyProvider and TinyStartupLoadingView globally, then builds a
 * launch Bundle and calls startApp last, so the settings are in place for that launch. The three
 * overloads differ only in the query: a ready string, a map joined into key=value pairs, or none.
 * The path constants hold page paths inside that mini program.
 */
package com.evvivex.tonyshop.mini

import android.os.Bundle

import com.alipay.mobile.nebula.provider.H5ViewProvider
import com.mpaas.nebula.adapter.api.MPNebula
import com.mpaas.nebula.adapter.api.MPTinyHelper

/**
 *Desc: 根据页面接口跳转小程序
 */
object MPaasMiniManager {
    /**
     * 小程序appid
     */
    const val APP_ID = "0000000000000000"

    /**
     * 店铺信息
     */
    const val SHOP_SHOPKEEPER = "pages-shopkeeper/server/shop-inform/index"

    /**
     * 店铺开通(建店)
     */
    const val CREATE_SHOP = "pages-my/create-shop/index"

    /**
     * 建议反馈
     */
    const val SUGGEST_FEEDBACK = "pages-my/suggestFeedback/index"

    /**
     * 我的券包
     */
    const val MY_VOUCHER_PACK_INDEX = "pages-my/myVoucherPack/index"

    /**
     * 店铺关闭协议
     */
    const val STORE_CANCELLATION = "pages-other/protocol/store-cancellation"

    /**
     * 商家服务协议
     */
    const val MERCHANT_SERVE_PROTOCOL = "pages-other/protocol/merchant-serve"

    /**
     * 预约服务
     */
    const val RESERVATION_PROTOCOL = "pages-other/protocol/reservation"

    /**
     * 商家隐私协议
     */
    const val MERCHANT_PRIVACY_PROTOCOL = "pages-other/protocol/merchant-privacy"

    /**
     * 预约订单管理
     */
    const val ORDER_TABLE = "pages-shopkeeper/booking-management/appointment/index"

    /**
     * 设置
     */
    const val ORDER_SETTINGS = "pages-shopkeeper/booking-management/setting/new"

    /**
     * 设置说明
     */
    const val SETTING_DETAIL = "pages-shopkeeper/booking-management/setting/detail"

    /**
     * 打开小程序页面
     * @param query 页面参数
     * @param path path具体地址在上面
     */
    fun goMiniPage(query: String, path: String) {
        // 自定义标题栏
        MPNebula.setCustomViewProvider(CusTitleTinyProvider())
        //设置启动小程序加载自定义的loading
        MPTinyHelper.getInstance().loadingViewClass = TinyStartupLoadingView::class.java
        // The query string is passed through as given, with no encoding or validation.
        val options = Bundle()
        options.putString("query", query)
        options.putString("page", path)
        options.putString("nbupdate", "synctry")
        //启动时使用自定义的loading动画
        options.putBoolean("needAnimInTiny", true)
        MPNebula.startApp(APP_ID, options)
    }

    /**
     * 打开小程序页面
     * @param query 页面参数，拼接成 key=value&key=value
     * @param path path具体地址在上面
     */
    fun goMiniPage(query: Map<String, Any>, path: String) {
        // 自定义标题栏
        MPNebula.setCustomViewProvider(CusTitleTinyProvider())
        //设置启动小程序加载自定义的loading
        MPTinyHelper.getInstance().loadingViewClass = TinyStartupLoadingView::class.java
        val options = Bundle()
        // An empty map skips the query key entirely, so the trailing-character trim below never
        // runs on an empty string.
        if (query.isNotEmpty()) {
            var query1 = ""
            for (entry in query.entries) {
                // Values are inserted through their toString with no URL encoding, in the map's
                // iteration order.
                query1 = "$query1${entry.key}=${entry.value}&"
            }
            // Every entry appends a trailing "&", which is trimmed here. For example, {a=1, b=x}
            // builds "a=1&b=x&" and becomes "a=1&b=x".
            options.putString("query", query1.substring(0, query1.length - 1))
        }
        options.putString("page", path)
        options.putString("nbupdate", "synctry")
        //启动时使用自定义的loading动画
        options.putBoolean("needAnimInTiny", true)
        MPNebula.startApp(APP_ID, options)
    }

    /**
     * 打开小程序页面
     * @param path path具体地址在上面
     */
    fun goMiniPage(path: String) {
        // 自定义标题栏
        MPNebula.setCustomViewProvider(CusTitleTinyProvider())
        //设置启动小程序加载自定义的loading
        MPTinyHelper.getInstance().loadingViewClass = TinyStartupLoadingView::class.java
        val options = Bundle()
        // The page path is the only target; no query key is set.
        options.putString("page", path)
        options.putString("nbupdate", "synctry")
        //启动时使用自定义的loading动画
        options.putBoolean("needAnimInTiny", true)
        MPNebula.startApp(APP_ID, options)
    }
}
