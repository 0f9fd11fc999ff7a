/*
 * Binds upload slots, where each NinePhotoBean is in one of three states: empty, holding an image
 * url, or holding showTxt. An empty slot shows a plus placeholder, a url slot shows the image, and
 * a showTxt slot shows that text in tv_format instead of the photo. Tapping delete clears the slot
 * and fires OnCanSubListener.
 */
package com.evvivex.tonyshop.ui.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.NinePhotoBean
import com.evvivex.tonyshop.ext.load

class ShopPhotoAdapter : BaseQuickAdapter<NinePhotoBean, BaseViewHolder>(R.layout.item_nine_photo, null) {

    interface OnCanSubListener{
        fun canSub()
    }
    private var onCanSubListener:OnCanSubListener?=null

    fun setonCanSubListener(listener: OnCanSubListener){
        onCanSubListener=listener
    }
    override fun convert(holder: BaseViewHolder, item: NinePhotoBean) {
        holder.setText(R.id.tv_name, item.name)


        holder.getView<AppCompatImageView>(R.id.iv_delete).run {
            // The delete icon appears whenever the slot holds either an image url or text.
            visibility = if (item.url.isNotEmpty()||item.showTxt.isNotEmpty() ){
                View.VISIBLE
            }else{
                View.GONE
            }
            // Clears the bean in place and rebinds only this row, so it redraws as an empty plus
            // slot. The listener is then told that the slot contents changed.
            setOnClickListener {
                item.url=""
                item.showTxt=""
                notifyItemChanged(holder.adapterPosition)
                onCanSubListener?.canSub()

            }
        }
        holder.getView<AppCompatTextView>(R.id.tv_format).run {
            visibility=if (item.showTxt.isEmpty()){
                View.GONE
            }else{
                View.VISIBLE
            }
        }

        holder.getView<AppCompatImageView>(R.id.iv_photo).run {
            // showTxt takes precedence over url: whenever text is present the photo view is
            // hidden, even if a url is also set.
            visibility = if (item.showTxt.isEmpty()){
                View.VISIBLE
            }else{
                View.GONE
            }
            // Order of checks: a non-empty url loads the image; otherwise non-empty text fills
            // tv_format; otherwise the plus icon is shown.
            if (item.url.isNotEmpty()) {
                load(item.url)
            }else {
                if (item.showTxt.isNotEmpty()) {
                    holder.setText(R.id.tv_format,item.showTxt)

                } else {
                    load(R.mipmap.tuoni_ic_plus)
                }
            }
        }

    }

}
