/*
 * Shows cancel reasons as single-choice rows, ticking the row whose adapter position equals
 * selectedPosition.
 */
package com.evvivex.tonyshop.ui.adapter.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.OrderCancelTypeBean

class OrderCancelTypeAdapter(data: ArrayList<OrderCancelTypeBean>) :
    BaseQuickAdapter<OrderCancelTypeBean, BaseViewHolder>(R.layout.item_order_cancel_type, data) {

    /**
     * -1 means no row is ticked. This class never changes the value, so the caller must set it and
     * refresh the affected rows.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: OrderCancelTypeBean) {
        holder.setText(R.id.tv_type, item.title)
            .setImageResource(
                R.id.img_selected,
                if (holder.adapterPosition == selectedPosition) R.mipmap.ic_payment_selected
                else R.mipmap.ic_payment_unselected
            )
    }
}
