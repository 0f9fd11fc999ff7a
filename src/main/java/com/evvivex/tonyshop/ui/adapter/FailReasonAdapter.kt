/*
 * BaseQuickAdapter that shows each ShopCancelResponse's message in tv_name of an item_fail_reason
 * row. No list is passed here, so the rows come from data the caller gives the adapter later.
 */
package com.evvivex.tonyshop.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.ShopCancelResponse

/**
 * 注销失败的原因列表，每行显示原因文字。
 */
class FailReasonAdapter : BaseQuickAdapter<ShopCancelResponse, BaseViewHolder>(R.layout.item_fail_reason) {
    override fun convert(holder: BaseViewHolder, item: ShopCancelResponse) {
        holder.setText(R.id.tv_name, item.message)
    }
}
