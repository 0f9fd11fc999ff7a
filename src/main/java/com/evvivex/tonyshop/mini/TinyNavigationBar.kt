/*
 * Builds the mini-program title bar from one inflated layout binding and answers the AbsTitleView
 * calls by setting text, visibility and images on its views. The constructor pads the bar below
 * the status bar. It also wires back to the activity's back handling and home to finish().
 * Subtitle visibility follows its text, so showTitleLoading and resetTitle both go through
 * setSubTitle, and showCloseButton reuses the home button. Option calls only reach the first
 * option slot.
 */
package com.evvivex.tonyshop.mini

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alipay.mobile.nebula.util.H5StatusBarUtils
import com.alipay.mobile.nebula.view.AbsTitleView
import com.bumptech.glide.Glide
import com.evvivex.tonyshop.databinding.TinyNewTitleLayoutBinding

/**
 * 小程序页面的标题栏（tiny_new_title_layout）：标题、副标题、返回/首页按钮和右侧选项菜单。
 * 返回按系统返回处理，首页按钮关闭当前小程序页面。
 */
class TinyNavigationBar(private val context: Context) : AbsTitleView() {

    private val binding = TinyNewTitleLayoutBinding.inflate(LayoutInflater.from(context))

    init {
        binding.titlebar.tag = "h5_titlebar"
        // Top padding equal to the status bar height keeps the title content below the status bar;
        // the other three paddings are set to 0.
        binding.titlebar.setPadding(0, H5StatusBarUtils.getStatusBarHeight(context), 0, 0)
        // Because of as?, both buttons do nothing when context is not an Activity.
        binding.back.setOnClickListener { (context as? Activity)?.onBackPressed() }
        binding.home.setOnClickListener { (context as? Activity)?.finish() }
        binding.home.visibility = View.GONE
    }

    override fun setTitle(title: String?) {
        binding.mainTitle.text = title ?: ""
    }

    override fun setSubTitle(subTitle: String?) {
        binding.subTitle.text = subTitle ?: ""
        // Null and empty both hide the line, so clearing the subtitle also frees its space.
        binding.subTitle.visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun showBackButton(visible: Boolean) {
        binding.back.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showBackHome(visible: Boolean) {
        binding.home.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** 此标题栏没有关闭按钮，关闭由首页按钮完成 */
    override fun showCloseButton(visible: Boolean) {
        showBackHome(visible)
    }

    /** 标题加载中时显示副标题位置的提示 */
    override fun showTitleLoading(visible: Boolean) {
        if (visible) setSubTitle("加载中…") else setSubTitle(null)
    }

    override fun setBackgroundAlphaValue(alpha: Int) {
        // mutate() keeps the alpha change from reaching other views that share this drawable; with
        // no background set, nothing happens.
        binding.titlebar.background?.mutate()?.alpha = alpha
    }

    override fun getBackgroundColor(): Int = binding.titlebar.contentBgView.color

    override fun setBackgroundColor(color: Int) {
        binding.titlebar.setBackgroundColor(color)
    }

    override fun showOptionMenu(visible: Boolean) {
        binding.options1.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setOptionMenu(showFontIcon: Boolean, showImageIcon: Boolean, showText: Boolean, list: List<MenuData>?) {
        // Only the first item's icon is used, and showFontIcon and showText have no effect here. A
        // null list, empty list or missing icon hides the image.
        val icon = list?.firstOrNull()?.icon
        if (showImageIcon && !icon.isNullOrEmpty()) {
            Glide.with(binding.o1image).load(icon).into(binding.o1image)
            binding.o1image.visibility = View.VISIBLE
        } else {
            binding.o1image.visibility = View.GONE
        }
    }

    override fun resetTitle() {
        setTitle(null)
        setSubTitle(null)
    }

    override fun getTitle(): String = binding.mainTitle.text.toString()

    override fun getContentView(): View = binding.root

    override fun getMainTitleView(): TextView = binding.mainTitle

    override fun getSubTitleView(): TextView = binding.subTitle

    override fun getPopAnchor(): View = binding.options1

    override fun getOptionMenuContainer(index: Int): View = binding.options1
}
