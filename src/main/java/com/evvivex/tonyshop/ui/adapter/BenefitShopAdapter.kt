/*
 * Lists timed sale items; each row shows the price, the sales count and a live countdown to the
 * sale's start or end. Each bind compares the item's start and end times with the clock to pick
 * one of three states, styles the row through the holder's setView, and starts a one-second
 * CountDownTimer. The timer is kept on the holder, so rebinding a recycled row cancels the old
 * one, and also in a shared map that cancelAllTimers walks.
 */
package com.evvivex.tonyshop.ui.adapter

import android.graphics.Color
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.data.model.bean.ShoppingListBean
import com.evvivex.tonyshop.ext.load
import com.evvivex.tonyshop.util.AmountUtil
import com.evvivex.tonyshop.util.TimeTools

class BenefitShopAdapter :
    BaseQuickAdapter<ShoppingListBean, BenefitShopAdapter.TaskNewViewHolder>(R.layout.item_shop_home) {


    /**
     * Running timers keyed by the hash of item name plus id; entries are never removed here.
     */
    private val countDownMap: SparseArray<CountDownTimer> = SparseArray<CountDownTimer>()

    override fun convert(holder: TaskNewViewHolder, item: ShoppingListBean) {
        // A recycled holder may still carry the previous row's timer, which would keep writing the
        // old countdown into this row.
        if (holder.countDownTimer != null) {
            holder.countDownTimer!!.cancel()
        }
        holder.setText(R.id.tv_name, item.productInfo.name)
        holder.setText(R.id.tv_group_price, AmountUtil.changeF2Y(item.price.toString()))

        val ivIcon = holder.getView<AppCompatImageView>(R.id.iv_icon)
        ivIcon.load(item.productInfo.fileUrl, 5f)
        var serverTime = 0L
        // curStatus doubles as the suffix after the countdown text and as the state test in
        // onFinish and in the sales line.
        if (item.startTime > System.currentTimeMillis()) {
            serverTime = item.startTime - System.currentTimeMillis()
            item.curStatus = "后开始"
            holder.setView("#30BF8F", true, "去查看")
        } else if (item.startTime <= System.currentTimeMillis() && item.endTime >= System.currentTimeMillis()) {
            //进行中
            item.curStatus = "后结束"
            serverTime = item.endTime - System.currentTimeMillis()
            holder.setView("#E34D59", true, "去购买")
        } else {
            item.curStatus = "已经结束"
            holder.setView("#E34D59", false, "已结束")
        }

        val tvDesc = holder.getView<AppCompatTextView>(R.id.tv_desc)
        // Sales are highlighted only once the sale has started and something has sold; otherwise
        // only the original price shows.
        if (item.curStatus != "后开始" && item.saled != 0) {
            SpanUtils.with(tvDesc)
                .append("已售")
                .append(item.saled.toString()).setForegroundColor(Color.parseColor("#E34D59"))
                .append("件  原价¥${AmountUtil.changeF2Y(item.productInfo.price.toString())}").create()
        } else {
            tvDesc.text = "原价¥${AmountUtil.changeF2Y(item.productInfo.price.toString())}"
        }

        // Ended sales leave serverTime at 0, so no timer starts. For example, a start 90 s away
        // counts down from 90000 ms in 1000 ms ticks.
        if (serverTime > 0L) {
            val countDownTimer = object : CountDownTimer(serverTime, 1000) {
                override fun onTick(l: Long) {
                    //设置倒计时
                    val timeTools = TimeTools.getCountTimeByLong(l)
                    holder.setText(R.id.tv_time, timeTools + "  " + item.curStatus)
                }

                override fun onFinish() {
                    // When the wait to start runs out, binding again moves the row to the
                    // in-progress state with a fresh timer to the end time.
                    if (item.curStatus == "后开始") {
                        convert(holder, item)
                    } else {
                        holder.setView("#E34D59", false, "已结束")
                    }
                }
            }.start()
            holder.countDownTimer = countDownTimer
            countDownMap.put(
                (item.name + item.id).hashCode(),
                holder.countDownTimer
            )
        }
    }


    class TaskNewViewHolder(item: View) : BaseViewHolder(item) {
        var countDownTimer: CountDownTimer? = null

        /**
         * Colors the countdown, shows or hides it and sets the action label; the label "已结束" also
         * gets grey text and the disabled background.
         */
        fun setView(color: String = "#E34D59", isShow: Boolean = true, curAction: String = "") {
            this.setTextColor(R.id.tv_time, Color.parseColor(color))
            setVisible(R.id.tv_time, isShow)
            setText(R.id.tv_action, curAction)
            setTextColor(
                R.id.tv_action,
                if (curAction == "已结束") Color.parseColor("#8A8A8A") else Color.parseColor("#171717")
            )
            setBackgroundResource(
                R.id.tv_action,
                if (curAction == "已结束") R.drawable.shape_shop_uneable_right else R.drawable.shape_shop_right
            )
        }

    }

    fun cancelAllTimers() {
        if (countDownMap == null) {
            return
        }
        val length = countDownMap.size()
        for (i in 0 until length) {
            val cdt: CountDownTimer? = countDownMap[countDownMap.keyAt(i)]
            cdt?.cancel()
        }
    }

}
