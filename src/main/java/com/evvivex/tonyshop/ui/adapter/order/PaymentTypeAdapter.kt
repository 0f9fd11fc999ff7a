/*
 * Lists payment methods, showing each method's icon and name plus a tick image chosen by comparing
 * the adapter position with selectedPosition.
 */
package com.evvivex.tonyshop.ui.adapter.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.PaymentTypeBean

class PaymentTypeAdapter(data: ArrayList<PaymentTypeBean>) : BaseQuickAdapter<PaymentTypeBean, BaseViewHolder>(R.layout.item_payment_type, data) {

    /**
     * -1 means nothing is chosen. Only the caller changes this value, and it must then refresh the
     * rows so the tick images are rebound.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: PaymentTypeBean) {
        holder.setText(R.id.tv_payment, item.name)
            .setImageResource(R.id.img_payment, item.icon)
            .setImageResource(
                R.id.img_selected,
                if (holder.adapterPosition == selectedPosition) R.mipmap.ic_payment_selected
                else R.mipmap.ic_payment_unselected
            )
    }


}
