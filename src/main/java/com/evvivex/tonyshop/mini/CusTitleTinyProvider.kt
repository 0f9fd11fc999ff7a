/*
 * Supplies the custom views the mini program container asks for; MPaasMiniManager installs it
 * before each launch. Only the title view is supplied, a TinyNavigationBar built on the given
 * context; nav menu, pull header and web content all return null.
 */
package com.evvivex.tonyshop.mini

import android.content.Context
import android.view.ViewGroup

import com.alipay.mobile.nebula.provider.H5ViewProvider
import com.alipay.mobile.nebula.view.H5NavMenuView
import com.alipay.mobile.nebula.view.H5PullHeaderView
import com.alipay.mobile.nebula.view.H5TitleView
import com.alipay.mobile.nebula.view.H5WebContentView

/**
 * 提供小程序自定义标题栏
 */
class CusTitleTinyProvider :H5ViewProvider{
    override fun createTitleView(context: Context): H5TitleView {
        return TinyNavigationBar(context);
    }

    override fun createNavMenu(): H5NavMenuView? {
       return null
    }

    override fun createPullHeaderView(context: Context?, parent: ViewGroup?): H5PullHeaderView? {
        return null
    }

    override fun createWebContentView(context: Context?): H5WebContentView? {
        return null
    }
}
