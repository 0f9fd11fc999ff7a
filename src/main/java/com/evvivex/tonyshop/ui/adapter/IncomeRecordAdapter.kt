/*
 * Fills each income record row with its name, earned amount, status label and colour, and date.
 */
package com.evvivex.tonyshop.ui.adapter

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.StoreIncomeRecordBean

class IncomeRecordAdapter(data: ArrayList<StoreIncomeRecordBean>) : BaseQuickAdapter<StoreIncomeRecordBean,BaseViewHolder>(R.layout.item_income_record,data) {
    override fun convert(holder: BaseViewHolder, item: StoreIncomeRecordBean) {
        // earn is divided by 100 and shown with two decimals and a plus sign, so 12345 becomes
        // +123.45; time is read as epoch milliseconds and shown as yyyy-MM-dd.
        holder.setText(R.id.tv_name,item.name)
            .setText(R.id.tv_price,"+${NumberUtils.format(item.earn.toFloat()/100,2)}")
            .setTextColor(R.id.tv_status,getStatusColor(item.status))
            .setText(R.id.tv_status,getStatus(item.status))
            .setText(R.id.tv_time,"${TimeUtils.millis2String(item.time.toLong(),"yyyy-MM-dd")}")

    }

    /**
     * Status 1 and any unknown code share the same label, so an unlisted code reads as status 1.
     */
    private fun getStatus(status: Int): String {
        return when(status){
            1 -> "待结算"
            2 -> "已入账"
            3 -> "入账失败"
            else -> "待结算"
        }
    }

    /**
     * Colours follow the same codes as getStatus, and unknown codes fall back to the status-1
     * colour theme_red.
     */
    private fun getStatusColor(status: Int): Int {
        val color: Int = when (status) {
            1 -> ColorUtils.getColor(R.color.theme_red)
            2 -> ColorUtils.getColor(R.color.txt_common)
            3 -> ColorUtils.getColor(R.color.color8a)
            else -> ColorUtils.getColor(R.color.theme_red)
        }
        return color
    }

}
