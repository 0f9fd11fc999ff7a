/*
 * Loads a possibly null image URL into an ImageView with Glide, showing the placeholder drawable
 * while the request is pending.
 */
package com.evvivex.tonyshop.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evvivex.tonyshop.R

object KImageUtils {

    /**
     * 加载网络图片，加载中显示占位图
     */
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.ic_load_picture_placeholder).into(imageView)
    }
}
