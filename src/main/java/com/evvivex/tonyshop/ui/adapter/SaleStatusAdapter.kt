/*
 * Binds after-sale records to rows of item_sale_info, showing the refund number, type, spec text,
 * product name, a status label, the requested quantity, the reason and a rounded thumbnail.
 * getTextValue turns the numeric status and refund type into the status label. getOperateLists
 * turns two boolean flags into zero, one or two action labels, and convert maps those labels, by
 * list index, onto the two action text views.
 */
package com.evvivex.tonyshop.ui.adapter

import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.SaleInfoBean
import com.evvivex.tonyshop.ext.load
import com.evvivex.tonyshop.util.KUtils

class SaleStatusAdapter : BaseQuickAdapter<SaleInfoBean, BaseViewHolder>(R.layout.item_sale_info, null) {
    override fun convert(holder: BaseViewHolder, item: SaleInfoBean) {
        holder.setText(R.id.tv_g_order, "售后单号" + item.refundNo)
        holder.setText(R.id.tv_g_status, item.refundTypeVal)
        holder.setText(R.id.tv_g_specs, KUtils.specShow(item.skuAttrs))
        holder.setText(R.id.tv_g_name, item.spuName)
        holder.setText(R.id.tv_refund_status, getTextValue(item.status, item.refundType))
        holder.setText(R.id.tv_g_amount, "申请数量：" + item.quantity)
        holder.setText(R.id.tv_refund_reason, item.reason)
        holder.getView<AppCompatImageView>(R.id.iv_image).load(item.fileUrl, 5f)


        // Each index fills the slot of the same number. With both flags set, the list is [取消申请,
        // 填写物流单号], so tv_operate1 shows the first and tv_operate2 the second. With only one flag
        // set, index 0 shows tv_operate1 and hides tv_operate2.
        if (getOperateLists(item).size > 0) {
            getOperateLists(item).forEachIndexed { index, s ->
                when (index) {
                    0 -> {
                        holder.getView<AppCompatTextView>(R.id.tv_operate1).run {
                            text = s
                            visibility = View.VISIBLE
                        }
                        holder.getView<AppCompatTextView>(R.id.tv_operate2).run {
                            visibility = View.GONE
                        }
                    }

                    1 -> {
                        holder.getView<AppCompatTextView>(R.id.tv_operate2).run {
                            text = s
                            visibility =
                                    if (getOperateLists(item).size > 1) View.VISIBLE else View.GONE
                        }
                    }

                }
            }
        } else {
            holder.getView<AppCompatTextView>(R.id.tv_operate1).run {
                visibility = View.GONE
            }
            holder.getView<AppCompatTextView>(R.id.tv_operate2).run {
                visibility =
                        View.GONE
            }
        }
    }

    /**
     * The cancel action is always added before the logistics action, so when it is present it
     * takes button slot 0. A list index therefore identifies which action a button shows.
     */
    fun getOperateLists(item: SaleInfoBean): ArrayList<String> {
        val lists = arrayListOf<String>()
        if (item.showCancelRefund) {
            lists.add("取消申请")
        }
        if (item.showLogisticsNo) {
            lists.add("填写物流单号")
        }

        Log.d("啊啊啊啊啊啊啊啊啊啊啊", lists.toString())
        return lists
    }

    /**
     * Codes outside 1 to 7 leave the label as the empty string. Code 5 depends on refundType: with
     * refundType 2 it reads 退款已驳回, otherwise 售后已驳回.
     */
    private fun getTextValue(status: Int, refundType: Int): String {
        var text = ""
        when (status) {
            1 -> text = "待审核"
            2 -> text = "平台同意退货"
            3 -> text = "售后已取消"
            4 -> text = "待平台收货"
            5 -> if (refundType == 2) {
                {
                    text = "退款已驳回"
                }.invoke()
            } else {
                text = "售后已驳回"
            }

            6 -> text = "退款中"
            7 -> text = "退款成功"
        }
        return text
    }
}
