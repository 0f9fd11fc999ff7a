/*
 * Supplies H5 container views, building only a CusTitleImpl title view from the isCurTitle flag
 * and returning null for the nav menu, pull header and web content.
 */
package com.evvivex.tonyshop.mini

import android.content.Context
import android.view.ViewGroup
import com.alipay.mobile.nebula.provider.H5ViewProvider
import com.alipay.mobile.nebula.view.H5NavMenuView
import com.alipay.mobile.nebula.view.H5PullHeaderView
import com.alipay.mobile.nebula.view.H5TitleView
import com.alipay.mobile.nebula.view.H5WebContentView

class CusTitleH5Provider(isCur: Boolean) : H5ViewProvider{
    /**
     * The flag is read on each createTitleView call, so changing it affects only title views
     * created later.
     */
    var isCurTitle = isCur
    override fun createNavMenu(): H5NavMenuView? =null

    override fun createPullHeaderView(context: Context?, p1: ViewGroup?): H5PullHeaderView?=null

    override fun createTitleView(context: Context): H5TitleView = CusTitleImpl(context, isCurTitle)

    override fun createWebContentView(context: Context?): H5WebContentView? = null
}
