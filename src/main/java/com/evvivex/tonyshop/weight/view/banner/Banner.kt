package com.evvivex.tonyshop.weight.view.banner

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 轮播图：自动翻页的 ViewPager2 加指示器，由 youth banner 完成。
 */
class Banner<T, BA : com.youth.banner.adapter.BannerAdapter<T, out RecyclerView.ViewHolder>> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.youth.banner.Banner<T, BA>(context, attrs, defStyleAttr)
