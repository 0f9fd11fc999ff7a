/*
 * Builds a custom title bar for mini program pages by inflating R.layout.h5_new_title_layout as an
 * H5TitleBarFrameLayout and looking up its main title, subtitle and options views once, in init.
 * The container gets the inflated root from getContentView and the looked-up views from the
 * getters, so init must finish before any getter runs. The bar's background color is read back
 * from the layout's contentBgView. When isCur is true the bar's top padding equals the status bar
 * height.
 */
package com.evvivex.tonyshop.mini

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alipay.mobile.nebula.util.H5StatusBarUtils
import com.alipay.mobile.nebula.view.AbsTitleView
import com.alipay.mobile.nebula.view.H5TitleBarFrameLayout
import com.evvivex.tonyshop.R

/**
 * 小程序自定义标题栏
 */
class CusTitleImpl(private val context: Context, isCur: Boolean) : AbsTitleView() {

    private val content: H5TitleBarFrameLayout
    private val mainTitleView: TextView
    private val subTitleView: TextView
    private val options: View

    init {
        // For an Activity, the window's content view is passed as the inflate parent so the root's
        // layout_* attributes resolve. With attachToRoot false the bar is not added to that
        // parent. Any other Context passes null, and the root's layout params are then dropped.
        val container: ViewGroup? = if (context is Activity) {
            context.findViewById(android.R.id.content) as ViewGroup
        } else {
            null
        }
        content = LayoutInflater.from(context).inflate(
            R.layout.h5_new_title_layout,
            container, false
        ) as H5TitleBarFrameLayout
        // The tag lets other code find this bar with findViewWithTag("h5_titlebar").
        content.tag = "h5_titlebar"
        val statusBarHeight = H5StatusBarUtils.getStatusBarHeight(context)
        // Only the top edge is padded. For example, with a 72 px status bar, isCur true gives top
        // padding 72 so the title row sits below the status bar, and false gives 0.
        content.setPadding(0, if (!isCur) 0 else statusBarHeight, 0, 0)
        mainTitleView = content.findViewById(R.id.mainTitle) as TextView
        subTitleView = content.findViewById(R.id.subTitle) as TextView
        options = content.findViewById(R.id.options) as View
    }

    override fun setTitle(title: String?) {

    }

    override fun setSubTitle(subTitle: String?) {

    }

    override fun showBackButton(visible: Boolean) {

    }

    override fun showBackHome(visible: Boolean) {

    }

    override fun showCloseButton(visible: Boolean) {

    }

    override fun showTitleLoading(visible: Boolean) {

    }

    override fun setBackgroundAlphaValue(alpha: Int) {

    }

    override fun getBackgroundColor(): Int {
        // The color comes straight from the layout's background view, so it reflects whatever
        // color that view currently holds.
        return (content.contentBgView).color
    }

    override fun setBackgroundColor(color: Int) {

    }

    override fun showOptionMenu(visible: Boolean) {

    }

    override fun setOptionMenu(
        showFontIcon: Boolean,
        showImageIcon: Boolean,
        showText: Boolean,
        list: List<MenuData>?
    ) {

    }

    override fun resetTitle() {

    }

    override fun getTitle(): String {
        return ""
    }

    override fun getContentView(): View {
        return content
    }

    override fun getMainTitleView(): TextView? {
        return mainTitleView
    }

    override fun getSubTitleView(): TextView? {
        return subTitleView
    }

    /**
     * The options view anchors popups and is also the container returned for every menu index.
     */
    override fun getPopAnchor(): View? {
        return options
    }

    override fun getOptionMenuContainer(index: Int): View {
        return options
    }


}
