package com.evvivex.tonyshop.weight.view.banner

import androidx.recyclerview.widget.RecyclerView

/**
 * 轮播图适配器：子类实现 onCreateHolder / onBindView，循环与点击由 youth banner 的适配器完成。
 */
abstract class BannerAdapter<T, VH : RecyclerView.ViewHolder>(datas: List<T>) :
    com.youth.banner.adapter.BannerAdapter<T, VH>(datas)
