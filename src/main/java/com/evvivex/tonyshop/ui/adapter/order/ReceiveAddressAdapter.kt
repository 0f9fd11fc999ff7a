/*
 * Binds delivery addresses into rows with name, mobile, an address joined from province, city,
 * county and detail with no separators, and a default tag.
 */
package com.evvivex.tonyshop.ui.adapter.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.ReceiveAddressBean

class ReceiveAddressAdapter(data: ArrayList<ReceiveAddressBean>) :
    BaseQuickAdapter<ReceiveAddressBean, BaseViewHolder>(R.layout.item_receive_address, data) {

    override fun convert(holder: BaseViewHolder, item: ReceiveAddressBean) {
        // The default tag is hidden unless isDefault is true, and it is reset on every bind
        // because rows are recycled.
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_mobile, item.mobile)
            .setText(
                R.id.tv_address,
                "${item.provinceName}${item.cityName}${item.countyName}${item.detail}"
            )
            .setGone(R.id.tv_default, !item.isDefault)
    }


}
