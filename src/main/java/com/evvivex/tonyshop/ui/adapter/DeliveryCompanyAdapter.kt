/*
 * Lists express delivery companies by name in the default list-item layout; the list is given at
 * construction and each row shows only the company's name.
 */
package com.evvivex.tonyshop.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.ExpressCompanyBean

class DeliveryCompanyAdapter(
    data: ArrayList<ExpressCompanyBean.ExpressCompany>
) : BaseQuickAdapter<ExpressCompanyBean.ExpressCompany, BaseViewHolder>(R.layout.cp_list_item_default_layout,data) {
    override fun convert(holder: BaseViewHolder, item: ExpressCompanyBean.ExpressCompany) {
        holder.setText(R.id.cp_list_item_name,item.expressName)
    }
}
