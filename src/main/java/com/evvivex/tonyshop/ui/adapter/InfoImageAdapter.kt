/*
 * Binds InfoImage entries into item_shop_detail rows through BaseQuickAdapter, loading each
 * entry's fileUrl into the iv_shop image view.
 */
package com.evvivex.tonyshop.ui.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.InfoImage
import com.evvivex.tonyshop.ext.load

class InfoImageAdapter : BaseQuickAdapter<InfoImage, BaseViewHolder>(R.layout.item_shop_detail) {

    companion object {
        const val A = 0
        const val B = 1
        const val C = 2
    }


    override fun convert(holder: BaseViewHolder, item: InfoImage) {

        val imageInfo = holder.getView<AppCompatImageView>(R.id.iv_shop)

        // An empty fileUrl skips loading and clears the previous image.
        if (item.fileUrl.isNotEmpty()) {
            imageInfo.load(item.fileUrl)
        } else {
            imageInfo.setImageDrawable(null)
        }
    }


    /**
     * Reports the item's own viewType read straight from data at this position; convert binds
     * every type the same way.
     */
    override fun getItemViewType(position: Int): Int {

        return data[position].viewType
    }


}
