/*
 * Binds notice messages into list rows, where one row layout holds two groups: booking details
 * when the order number is null or empty, and a shop order summary otherwise. Each branch shows
 * its own group, hides the other, and takes its title from the matching lookup by type. Booking
 * times are re-parsed through time(). Every row then gets its timestamp from createTime.
 */
package com.evvivex.tonyshop.ui.adapter.message

import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.im.MessageNoticeBean
import com.evvivex.tonyshop.util.DatetimeUtil

//通知
class MessageNoticeAdapter(data: ArrayList<MessageNoticeBean>) :
    BaseQuickAdapter<MessageNoticeBean, BaseViewHolder>(R.layout.item_message_notice, data) {
    override fun convert(holder: BaseViewHolder, item: MessageNoticeBean) {
        // Rows are recycled, so each branch sets the visibility of both groups and the reminder
        // view, not just the ones it uses.
        if (item.data.content.orderNo.isNullOrEmpty()) {
            val type = item.data.type
            val remark = item.data.content.remark;
            // The reception reminder shows only for type 5, and the cancel reason block only for
            // types 2 and 3.
            holder.setGone(R.id.tv_order_jiedai_remind, type != 5)
                .setText(R.id.tv_title, getOrderNoticeTitle(type))
                .setVisible(R.id.ll_order, true)
                .setGone(R.id.ll_order_shop, true)
                .setGone(R.id.ll_cancel_reason, type != 2 && type != 3)
                .setText(R.id.tv_cancel_reason, item.data.content.cancelReason)
                .setText(R.id.tv_booking_by, item.data.content.bookingBy)
                .setText(R.id.tv_booking_time, time(item.data.content.bookingTime))
                .setText(R.id.tv_craftsman, item.data.content.craftsman)
                .setText(R.id.tv_service_name, item.data.content.serviceName)
                .setText(R.id.tv_remark, if (remark.isNullOrBlank()) "无" else remark)
        } else { //商城订单
            holder.setGone(R.id.tv_order_jiedai_remind, true)
                .setText(R.id.tv_title, getOrderShopTitle(item.data.type))
                .setVisible(R.id.ll_order_shop, true)
                .setGone(R.id.ll_order, true)
                .setText(R.id.tv_order_no, item.data.content.orderNo)
                .setText(R.id.tv_order_content, item.data.content.content)
        }
        holder.setText(
            R.id.tv_time,
            DatetimeUtil.formatDate(item.createTime, DatetimeUtil.DATE_PATTERN_MM)
        )
    }

    /**
     * Booking time arrives as "yyyy年MM月dd日 HH:mm" and is reformatted. If parsing fails, the
     * current time is shown instead.
     */
    private fun time(time: String): String {
        // TimeUtils returns -1 when the text does not match the pattern, so a malformed value such
        // as "abc" leaves the current time in place and that gets formatted.
        var timeMillis: Long = System.currentTimeMillis()
        try {
            val parsed = TimeUtils.string2Millis(time, "yyyy年MM月dd日 HH:mm")
            if (parsed != -1L) timeMillis = parsed
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return TimeUtils.millis2String(timeMillis, DatetimeUtil.DATE_PATTERN_MM)
    }

    /**
     * Types 4 and 6 to 11 give an empty title, the same as any unknown type.
     */
    private fun getOrderNoticeTitle(type: Int): String {
        return when (type) {
            1 -> "新预约通知"
            2 -> "预约取消通知"
            3 -> "预约取消成功通知"
            4 -> ""
            5 -> "预约接待提醒"
            6 -> ""
            7 -> ""
            8 -> ""
            9 -> ""
            10 -> ""
            11 -> ""
            else -> ""
        }
    }

    /**
     * Only types 6 to 9 have shop titles; any other type leaves the title empty.
     */
    private fun getOrderShopTitle(type: Int): String {
        return when (type) {
            6 -> "待付款提示"
            7 -> "发货提示"
            8 -> "退单提示"
            9 -> "支付成功提示"
            else -> ""
        }
    }
}
