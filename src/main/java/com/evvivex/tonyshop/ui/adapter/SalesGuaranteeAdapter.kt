/*
 * Shows one after-sale image per row in the item_shop_detail layout. When fileUrl is empty, load
 * is skipped and the ImageView is left as it is.
 */
package com.evvivex.tonyshop.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.AfterSaleImage
import com.evvivex.tonyshop.ext.load

class SalesGuaranteeAdapter:BaseQuickAdapter<AfterSaleImage, BaseViewHolder>(R.layout.item_shop_detail,null) {
    override fun convert(holder: BaseViewHolder, item: AfterSaleImage) {
       holder.getView<AppCompatImageView>(R.id.iv_image).run {
           if (item.fileUrl.isNotEmpty()){
               load(item.fileUrl)
           }
       }
    }
}
