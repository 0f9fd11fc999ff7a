/*
 * Renders week tabs whose selection lives in each entity's selected flag, which switches the
 * background between black and gray drawables. To move the selection, the caller must update the
 * flags and notify the adapter.
 */
package com.evvivex.tonyshop.ui.adapter.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R

class OrderTimeWeekAdapter(data: ArrayList<OrderTimeEntity>) :
    BaseQuickAdapter<OrderTimeWeekAdapter.OrderTimeEntity, BaseViewHolder>(
        R.layout.item_order_time_week,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: OrderTimeEntity) {
        holder.setText(R.id.tv_week, item.title )
            .setBackgroundResource(
                R.id.tv_week,
                if (item.selected) R.drawable.shape_btn_bg_black_corner
                else R.drawable.shape_btn_bg_gray_corner
            )
    }

    /**
     * The fields are mutable and selected is read again on every bind.
     */
    class OrderTimeEntity constructor(var position: Int, var title: String, var selected: Boolean)

}
