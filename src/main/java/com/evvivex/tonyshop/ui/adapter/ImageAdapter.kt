/*
 * Supplies banner pages as full-size, centre-cropped image views and loads each page's string into
 * its view through Glide.
 */
package com.evvivex.tonyshop.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.evvivex.tonyshop.weight.view.banner.BannerAdapter

class ImageAdapter(imageUrls: ArrayList<String>) :
    BannerAdapter<String, ImageAdapter.ImageHolder>(imageUrls) {


    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ImageHolder {

        val imageView = ImageView(parent!!.context)

        // -1 is MATCH_PARENT for both sides, so the image fills the whole banner page.
        imageView.layoutParams = ViewGroup.LayoutParams(-1, -1)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        return ImageHolder(imageView)
    }

    /**
     * A value starting with mine has every mine removed and the rest parsed as an Int for Glide's
     * resource overload, so mine123 loads 123; a non-numeric remainder throws
     * NumberFormatException.
     */
    override fun onBindView(holder: ImageHolder, data: String, position: Int, size: Int) {
        Glide.with(holder.itemView)
            .load(if (data.startsWith("mine")) data.replace("mine", "").toInt() else data)
            .into(holder.imageView)
    }


    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view as ImageView
    }
}
