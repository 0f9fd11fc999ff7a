/*
 * Shows the product introduction images one per row in item_shop_detail. An IntroductionImage with
 * an empty fileUrl skips the load call and leaves the ImageView unchanged.
 */
package com.evvivex.tonyshop.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.IntroductionImage
import com.evvivex.tonyshop.ext.load

class ShopDetailAdapter : BaseQuickAdapter<IntroductionImage, BaseViewHolder>(R.layout.item_shop_detail, null) {
    override fun convert(holder: BaseViewHolder, item: IntroductionImage) {
        holder.getView<AppCompatImageView>(R.id.iv_image).run {
            if (item.fileUrl.isNotEmpty()){
                load(item.fileUrl)
            }
        }

    }
}
