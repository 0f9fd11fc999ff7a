/*
 * Binds order cards with the order number and a copy action, the item count, the total, a status
 * label and colour, the first ordered item's details, and up to two action buttons. The status
 * passes through getTextValue before getTextColor picks its colour. The buttons come from
 * getOperateLists, which turns the order's flags into labels in a fixed order.
 */
package com.evvivex.tonyshop.ui.adapter

import android.graphics.Color
import android.util.Log
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.OrderInfoBean
import com.evvivex.tonyshop.ext.load
import com.evvivex.tonyshop.util.AmountUtil
import com.evvivex.tonyshop.util.KToastUtil
import com.evvivex.tonyshop.util.KUtils

class OrderListsAdapter : BaseQuickAdapter<OrderInfoBean, BaseViewHolder>(R.layout.item_order_info) {


    override fun convert(holder: BaseViewHolder, item: OrderInfoBean) {

        holder.setText(R.id.tv_g_order, "订单编号" + item.orderNo)
        holder.setText(R.id.tv_all_amount, "共" + item.productQty + "件")
        holder.setText(R.id.tv_all_price, AmountUtil.changeF2Y(item.presentTotal))
        val status=getTextValue(item.statusVal)

        holder.setText(R.id.tv_g_status, status)
        // getTextColor returns a hex string that Color.parseColor turns into a colour int;
        // unlisted statuses get #ED7B2F.
        holder.setTextColor(R.id.tv_g_status, Color.parseColor(getTextColor(status)))

        // The copy listener is set again on every bind and captures the current item, so a
        // recycled view copies the order number it now shows.
        holder.getView<AppCompatTextView>(R.id.tv_g_copy).setOnClickListener {

            ClipboardUtils.copyText(item.orderNo)
            KToastUtil.showLong("复制成功")
        }

        if (!item.orderItems.isNullOrEmpty()) {
            if (item.orderItems.size > 0) {
                // Only the first order item is shown, however many items the order has.
                item.orderItems[0].run {
                    holder.getView<AppCompatImageView>(R.id.iv_g_icon)
                        .load(fileUrl, 5f)
                    holder.setText(R.id.tv_g_name, spuName)
                    holder.setText(R.id.tv_g_price, AmountUtil.changeF2Y(originPrice))
                    holder.setText(R.id.tv_g_specs, KUtils.specShow(skuAttrs))
                    holder.setText(R.id.tv_g_amount, "x " + quantity)

                    val tvRefundStatus = holder.getView<AppCompatTextView>(R.id.tv_refund_status)
                    tvRefundStatus.text = refundStatusVal
                    // A refundStatus of 0 hides the refund label; any other value shows
                    // refundStatusVal.
                    tvRefundStatus.visibility = when (refundStatus) {
                        0 -> View.GONE
                        else -> View.VISIBLE
                    }
                }
            }
        }
        // getOperateLists rebuilds the list on each call. Index 0 fills tv_operate1 and hides
        // tv_operate2, and index 1 fills and shows tv_operate2; labels past the second are not
        // shown. For example, with confirmPayment and isDelete set, tv_operate1 shows 立即付款 and
        // tv_operate2 shows 删除订单, while a single label leaves only tv_operate1 visible.
        if (getOperateLists(item).size > 0) {
            getOperateLists(item).forEachIndexed { index, s ->
                when (index) {
                    0 -> {
                        holder.getView<AppCompatTextView>(R.id.tv_operate1).apply {
                            text = s
                            visibility = View.VISIBLE
                        }

                        holder.getView<AppCompatTextView>(R.id.tv_operate2).visibility = View.GONE

                    }
                    1 -> {
                        holder.getView<AppCompatTextView>(R.id.tv_operate2).apply {
                            text = s
                            visibility = if (getOperateLists(item).size > 1) View.VISIBLE else View.GONE
                        }


                    }

                }
            }
        } else {
            // With no actions both buttons are hidden, since a recycled view may still show
            // earlier ones.
            holder.getView<AppCompatTextView>(R.id.tv_operate1).visibility = View.GONE
            holder.getView<AppCompatTextView>(R.id.tv_operate2).visibility = View.GONE
        }


    }

    /**
     *应该显示的 操作按钮
     */
    fun getOperateLists(item: OrderInfoBean): ArrayList<String> {

        // Labels are added in the check order buy again, pay, confirm receipt, delete, and that
        // order decides which two reach the card.
        val array: ArrayList<String> = ArrayList()

        if (item.buyAgain) {//再次购买
            array.add("再次购买")
        }

        if (item.confirmPayment) {//确认支付
            array.add("立即付款")
        }
        if (item.confirmReceipt) {//确认收货
            array.add("确认收货")
        }

        if (item.isDelete) {//删除
            array.add("删除订单")
        }
        Log.d("啊啊啊啊啊啊啊啊啊啊啊", array.toString())
        return array
    }

    fun getTextColor(value: String): String {
        return when (value) {
            "锁定" -> "#232323"
            "已发货" -> "#232323"
            "已完成" -> "#30BF8F"
            "已收货" -> "#232323"
            "待付款" -> "#E34D59"
            "待发货" -> "#E34D59"
            "待审核" -> "#E34D59"
            "待成团" -> "#E34D59"
            "待收货" -> "#E34D59"
            "交易关闭" -> "#8A8A8A"
            "交易成功" -> "#30BF8F"
            "订单关闭" -> "#8A8A8A"
            "部分发货" -> "#232323"
            else -> "#ED7B2F"
        }
    }
    /**
     * Shows 已收货 as 已完成 so that both statuses read and colour alike; every other value passes
     * through unchanged.
     */
    fun getTextValue(value: String): String {
       return if (value == "已收货"){
            "已完成"
        }else{
            value
        }
    }



}
