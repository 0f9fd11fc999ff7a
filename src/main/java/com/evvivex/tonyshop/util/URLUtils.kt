package com.evvivex.tonyshop.util

import android.net.Uri

object URLUtils {

    private const val H5_URL_SHOP = "https://h5.shop.example/#/"

    /**
     * 首页 banner 跳转的 H5 地址：desc 是页面（完整地址或 H5 路由），id 作为参数带上，
     * 时间戳避免缓存
     */
    fun homeBannerUrl(desc: String, id: String): String {
        val base = if (desc.startsWith("http")) desc else H5_URL_SHOP + desc.trimStart('/')
        return base + (if (base.contains("?")) "&" else "?") + "id=" + Uri.encode(id) + "&timestamp=" + System.currentTimeMillis()
    }
}
