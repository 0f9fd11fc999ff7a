/*
 * Lists coupon verification records, showing the code, the coupon name, the verification time and
 * a styled price. The constructor supplies the initial list to BaseQuickAdapter.
 */
package com.evvivex.tonyshop.ui.adapter

import android.widget.TextView
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.StoreVerificationRecordBean
import com.evvivex.tonyshop.util.KSizeUtils

class  VerificationRecordAdapter(data: ArrayList<StoreVerificationRecordBean>) :
    BaseQuickAdapter<StoreVerificationRecordBean, BaseViewHolder>(R.layout.item_check_quan_record, data) {

    override fun convert(holder: BaseViewHolder, item: StoreVerificationRecordBean) {

        holder.setText(R.id.tv_quan_code,item.code)
            .setText(R.id.tv_quan_name,item.couponName)
            .setText(R.id.tv_quan_check_time,TimeUtils.millis2String(item.verificationTime.toLong()))


        holder.getView<TextView>(R.id.tv_quan_code)

        val price = holder.getView<TextView>(R.id.tv_quan_price)
        // Price is stored in cents
        val number = item.price.toFloat() / 100
        // Draws a 12sp ¥ sign, then a 1dp gap, then the amount at 16sp with exactly two decimal
        // places.
        SpanUtils.with(price).append("¥").setFontSize(KSizeUtils.sp2px(12f))
            .appendSpace(SizeUtils.dp2px(1f))
            .append(NumberUtils.format(number, 2)).setFontSize(KSizeUtils.sp2px(16f))
            .create()

    }

}
