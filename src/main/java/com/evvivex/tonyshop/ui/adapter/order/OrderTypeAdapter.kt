/*
 * Single-choice list: each row shows its item's toString(). A click stores the tapped position and
 * redraws every row, so only that row shows the selected icon.
 */
package com.evvivex.tonyshop.ui.adapter.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R

/**
 * 预约类型选择列表：点一行选中它（单选），选中行显示勾选图标。
 */
class OrderTypeAdapter(data: ArrayList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_order_type, data) {

    /** -1 表示未选 */
    var selectedPosition = -1

    init {
        setOnItemClickListener { _, _, position ->
            selectedPosition = position
            // Rebinding every row is what switches the old row back to the unselected icon.
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // selectedPosition is compared by position, not by item, so it does not follow an item
        // when the data changes.
        holder.setText(R.id.tv_order_type_name, item.toString())
            .setImageResource(
                R.id.img_check,
                if (holder.adapterPosition == selectedPosition) R.mipmap.ic_payment_selected
                else R.mipmap.ic_payment_unselected
            )
    }
}
