/*
 * Shows the app's shared loading layout by inflating it into this FrameLayout and attaching it as
 * soon as the view is constructed.
 */
package com.evvivex.tonyshop.mini

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.evvivex.tonyshop.databinding.LayoutLoadingBinding

/**
 * 小程序启动时的加载页（MPTinyHelper.loadingViewClass），显示应用统一的加载动画 layout_loading。
 */
class TinyStartupLoadingView(context: Context) : FrameLayout(context) {
    init {
        LayoutLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
