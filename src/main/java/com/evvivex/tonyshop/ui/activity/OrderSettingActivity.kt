/*
 * Builds the booking settings screen, where each control opens its own editor when tapped. These
 * are a bottom dialog for blocked dates with a month calendar, one for bookable weekdays and time
 * ranges, one for booking types, and a toggling help popup. It also has a stepper and text field
 * that keep the booking count between 1 and ORDER_AMOUNT_MAX. Each dialog is rebuilt on every tap,
 * and only the weekday list and the help-popup state persist across taps. The count field's
 * TextWatcher alone decides whether the plus and minus buttons are enabled.
 */
package com.evvivex.tonyshop.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.contrarywind.view.WheelView
import com.haibin.calendarview.CalendarView
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityOrderSettingBinding
import com.evvivex.tonyshop.ui.adapter.order.OrderTimeWeekAdapter
import com.evvivex.tonyshop.ui.adapter.order.OrderTypeAdapter
import com.evvivex.tonyshop.ui.view.CustomRangeMonthView
import com.evvivex.tonyshop.ui.viewmodel.state.OrderSettingViewModel
import com.evvivex.tonyshop.util.PopWindowUtil

class OrderSettingActivity : BaseActivity1<OrderSettingViewModel, ActivityOrderSettingBinding>() {

    /**
     * The popup currently or last shown by the help toggle, replaced each time it is opened.
     */
    private var disOrderTimePopup: PopupWindow? = null
    /**
     * Tracks whether the help popup is open, so the next tap on the same text closes it instead of
     * opening a second one.
     */
    private var disOrderTimePopupShowing =false

    /**
     * Upper bound for the booking count. The clamp caret position in onTextChanged assumes this
     * has two digits.
     */
    private val ORDER_AMOUNT_MAX = 20
    /**
     * ARGB hex colour for the rows above and below the centre of both time wheels.
     */
    private val TIME_PEEK_OUT_TXT_COLOR = "#FFAAAAAA"

    /**
     * Weekday entries with ids 1 to 7, all unselected at first. The list lives on the activity, so
     * selections made in the weekday dialog are still set the next time it is opened.
     */
    private val orderTimeWeeks = arrayListOf(
        OrderTimeWeekAdapter.OrderTimeEntity(1, "周一", false),
        OrderTimeWeekAdapter.OrderTimeEntity(2, "周二", false),
        OrderTimeWeekAdapter.OrderTimeEntity(3, "周三", false),
        OrderTimeWeekAdapter.OrderTimeEntity(4, "周四", false),
        OrderTimeWeekAdapter.OrderTimeEntity(5, "周五", false),
        OrderTimeWeekAdapter.OrderTimeEntity(6, "周六", false),
        OrderTimeWeekAdapter.OrderTimeEntity(7, "周日", false),
    )
    /**
     * Shared item list for both time wheels: 31 half-hour slots from 08:00 to 23:00 inclusive.
     */
    private val DEFAULT_TIME = listOf("08:00","08:30","09:00","09:30","10:00","10:30","11:00","11:30","12:00","12:30",
        "13:00","13:30","14:00","14:30","15:00","15:30","16:00","16:30","17:00","17:30",
        "18:00","18:30","19:00","19:30","20:00","20:30","21:00","21:30","22:00","22:30",
        "23:00")

    /**
     * Only wires listeners; nothing is loaded or shown until the user taps a control.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeTitle.tvTitle.text = "预约设置"
        mViewBind.includeTitle.imgBack.setOnClickListener {
            finish()
        }

        disOrderTimeDescription()
        orderAmountInputControl()

        orderTypeControl()

        orderTimeControl()

        disOrderTime()
    }

    /**
     * Opens the blocked-date dialog with a month calendar and a year/month label.
     */
    private fun disOrderTime(){
        mViewBind.tvAddDisorderTime.setOnClickListener {
            val materialDialog = MaterialDialog(this).show {
                window?.setGravity(Gravity.BOTTOM)
                customView(R.layout.view_popup_disorder_date, noVerticalPadding = true)
            }
            val customView = materialDialog.getCustomView()
            val tvYearMonth = customView.findViewById<TextView>(R.id.tv_year_month)
            val calendarView = customView.findViewById<CalendarView>(R.id.calendarView)
            calendarView.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener{
                override fun onMonthChange(year: Int, month: Int) {
                    tvYearMonth.text = "${year}年${month}月"
                }
            })
            // Sets the label once for the month the calendar opens on, since the listener above
            // only fires on later changes.
            tvYearMonth.text = "${calendarView.curYear}年${calendarView.curMonth}月"
            // Swaps in the custom month renderer for the calendar grid.
            calendarView.setMonthView(CustomRangeMonthView::class.java)

            customView.findViewById<View>(R.id.img_before_month).setOnClickListener {
                // The arrows step the month pager one page back or forward.
                calendarView.monthViewPager.currentItem = calendarView.monthViewPager.currentItem - 1
            }
            customView.findViewById<View>(R.id.img_after_month).setOnClickListener {
                calendarView.monthViewPager.currentItem = calendarView.monthViewPager.currentItem + 1
            }
            customView.findViewById<View>(R.id.img_close).setOnClickListener {
                materialDialog.dismiss()
            }
            customView.findViewById<View>(R.id.tv_verify).setOnClickListener {
                materialDialog.dismiss()
            }
        }
    }

    /**
     * Opens the weekday and time-range dialog over the persistent orderTimeWeeks list.
     */
    private fun orderTimeControl(){
        mViewBind.tvAddOrderTime.setOnClickListener {
            val materialDialog = MaterialDialog(this).show {
                customView(R.layout.view_popup_order_time, noVerticalPadding = true)
                window?.setGravity(Gravity.BOTTOM)
            }
            val customView = materialDialog.getCustomView()
            customView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                materialDialog.dismiss()
            }
            val tvVerify = customView.findViewById<TextView>(R.id.tv_verify)
            tvVerify.setOnClickListener {
                materialDialog.dismiss()
            }
            val rvWeeks = customView.findViewById<RecyclerView>(R.id.rv_weeks)
            // A new adapter is created per dialog, but it wraps the same orderTimeWeeks list, so
            // toggles write straight into the activity's state.
            val orderTimeWeekAdapter = OrderTimeWeekAdapter(orderTimeWeeks)
            orderTimeWeekAdapter.addChildClickViewIds(R.id.tv_week)

            orderTimeWeekAdapter.setOnItemClickListener { adapter, view, position ->
                val entity = adapter.data[position] as OrderTimeWeekAdapter.OrderTimeEntity
                // Flips the tapped day in place, then redraws only that row.
                entity.selected = !entity.selected
                adapter.notifyItemChanged(position)
                // The confirm button is only active while at least one weekday is selected
                val any = orderTimeWeeks.any { it.selected }
                tvVerify.isEnabled = any
                tvVerify.setTextColor(resources.getColor(if (any) R.color.view_positive_color else R.color.view_negative_color))
            }
            rvWeeks.adapter = orderTimeWeekAdapter

            val wheelViewStartTime = customView.findViewById<WheelView>(R.id.wheelView_start_time)
            // Non-cyclic, so scrolling stops at 08:00 and 23:00 instead of wrapping. The end wheel
            // below is set up identically.
            wheelViewStartTime.setCyclic(false)
            wheelViewStartTime.setDividerColor(Color.TRANSPARENT);
            wheelViewStartTime.setTextSize(16f)
            wheelViewStartTime.setLineSpacingMultiplier(3f)
            wheelViewStartTime.setItemsVisibleCount(5)
            wheelViewStartTime.setTextColorCenter(ColorUtils.getColor(R.color.txt_common))
            wheelViewStartTime.setTextColorOut(ColorUtils.string2Int(TIME_PEEK_OUT_TXT_COLOR))
            // Each wheel gets its own adapter over the same DEFAULT_TIME list, so the two wheels
            // scroll independently.
            val arrayWheelAdapter = ArrayWheelAdapter<String>(DEFAULT_TIME)
            wheelViewStartTime.adapter = arrayWheelAdapter

            val wheelViewEndTime = customView.findViewById<WheelView>(R.id.wheelView_end_time)
            wheelViewEndTime.setCyclic(false)
            wheelViewEndTime.setDividerColor(Color.TRANSPARENT);
            wheelViewEndTime.setTextSize(16f)
            wheelViewEndTime.setLineSpacingMultiplier(3f)
            wheelViewEndTime.setItemsVisibleCount(5)
            wheelViewEndTime.setTextColorCenter(ColorUtils.getColor(R.color.txt_common))
            wheelViewEndTime.setTextColorOut(ColorUtils.string2Int(TIME_PEEK_OUT_TXT_COLOR))
            val arrayWheelAdapterEnd = ArrayWheelAdapter<String>(DEFAULT_TIME)
            wheelViewEndTime.adapter = arrayWheelAdapterEnd
        }
    }

    /**
     * Opens the booking-type dialog. A fresh four-item list and adapter are built on every tap.
     */
    private fun orderTypeControl(){
        mViewBind.clOrderType.setOnClickListener {
            val materialDialog = MaterialDialog(this).show {
                customView(R.layout.view_popup_order_type, noVerticalPadding = true)
                window?.setGravity(Gravity.BOTTOM)
            }
            val customView = materialDialog.getCustomView()
            val rvOrderType = customView.findViewById<RecyclerView>(R.id.rv_order_type)
            val orderTypeTest = arrayListOf<Any>(1,1,1,1)
            val orderTypeAdapter = OrderTypeAdapter(orderTypeTest)
            rvOrderType.adapter = orderTypeAdapter

            customView.findViewById<View>(R.id.tv_cancel).setOnClickListener {
                materialDialog.dismiss()
            }
            customView.findViewById<View>(R.id.tv_verify).setOnClickListener {
                materialDialog.dismiss()
            }
        }
    }

    /**
     * Wires the count stepper and field. Minus starts disabled and dimmed because the field has no
     * value yet.
     */
    private fun orderAmountInputControl(){
        mViewBind.imgReduce.setEnabled(false)
        mViewBind.imgReduce.alpha = 0.2f
        mViewBind.imgReduce.setOnClickListener {
            val toString = mViewBind.etOrderAmount.text.toString()
            // Minus is only enabled while the value is above 1, so the result here is at least 1.
            mViewBind.etOrderAmount.setText((toString.toInt() - 1).toString())
            mViewBind.etOrderAmount.setSelection(mViewBind.etOrderAmount.length())
        }
        mViewBind.imgPlus.setOnClickListener {
            val toString = mViewBind.etOrderAmount.text.toString()
            // From blank, plus writes 0 rather than 1. The watcher then sees 0 < 1 and rewrites it
            // to 1, so a blank field goes to 1 in one tap.
            val i = if (toString.isBlank()){
                0
            }else{
                toString.toInt() + 1
            }
            // This setText runs the watcher below, which clamps the value and updates both
            // buttons.
            mViewBind.etOrderAmount.setText(i.toString())
            mViewBind.etOrderAmount.setSelection(mViewBind.etOrderAmount.length())
        }
        mViewBind.etOrderAmount.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Reads the field rather than p0 and normalises it. Blank re-enables plus and disables
            // minus. Values outside 1..ORDER_AMOUNT_MAX are rewritten to the nearest bound.
            // In-range values set each button's state from its distance to the bounds.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val toString = mViewBind.etOrderAmount.text.toString()
                if (toString.isBlank()){
                    mViewBind.imgPlus.alpha = 1f
                    mViewBind.imgPlus.isEnabled = true
                    mViewBind.imgReduce.alpha = 0.2f
                    mViewBind.imgReduce.isEnabled = false
                }else{
                    val toInt = toString.toInt()
                    when{
                        toInt > ORDER_AMOUNT_MAX ->{
                            // Re-entrant: this setText calls onTextChanged again with 20, which
                            // lands in the else branch and stops the recursion. For example,
                            // typing 25 becomes 20 with plus disabled.
                            mViewBind.etOrderAmount.setText(ORDER_AMOUNT_MAX.toString())
                            // Caret index 2 puts the caret at the end of "20"; it only matches
                            // while ORDER_AMOUNT_MAX has two digits.
                            mViewBind.etOrderAmount.setSelection(2)

                            mViewBind.imgPlus.alpha = 0.2f
                            mViewBind.imgPlus.isEnabled = false

                            mViewBind.imgReduce.alpha = 1f
                            mViewBind.imgReduce.isEnabled = true
                        }
                        toInt < 1 ->{
                            // Same re-entry as above: 0 is rewritten to 1, and the second pass
                            // takes the else branch with minus disabled.
                            mViewBind.etOrderAmount.setText("1")
                            mViewBind.etOrderAmount.setSelection(1)

                            mViewBind.imgPlus.alpha = 1f
                            mViewBind.imgPlus.isEnabled = true

                            mViewBind.imgReduce.alpha = 0.2f
                            mViewBind.imgReduce.isEnabled = false
                        }
                        else ->{
                            // At exactly 20 plus is dimmed and disabled, and at exactly 1 minus
                            // is. For example, 1 gives plus on and minus off, and 20 gives plus
                            // off and minus on.
                            mViewBind.imgPlus.alpha = if (toInt>=ORDER_AMOUNT_MAX) 0.2f else 1f
                            mViewBind.imgPlus.isEnabled = toInt<ORDER_AMOUNT_MAX

                            mViewBind.imgReduce.alpha = if (toInt>1) 1f else 0.2f
                            mViewBind.imgReduce.isEnabled = toInt>1
                        }
                    }
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
    }

    /**
     * Toggles a help popup anchored under the blocked-date label, offset 40 dp and 10 dp.
     */
    private fun disOrderTimeDescription(){
        mViewBind.tvDisorderTime.setOnClickListener {
            if (disOrderTimePopupShowing){
                // The flag is cleared before dismissing, and the dismiss listener below clears it
                // again, so either path leaves it false.
                disOrderTimePopupShowing = false
                disOrderTimePopup?.dismiss()
            }else{
                disOrderTimePopupShowing = true
                disOrderTimePopup = PopWindowUtil.popupWindow(
                    PopWindowUtil.getDescriptionView("您可添加指定日期不接受在线预约，建议您\n根据门店实际营业情况提前设置，避免客诉"),
                    mViewBind.tvDisorderTime,
                    SizeUtils.dp2px(40f),
                    SizeUtils.dp2px(10f),
                )
                // Covers the popup closing any other way than this toggle, so the next tap opens
                // it again instead of only clearing the flag.
                disOrderTimePopup?.setOnDismissListener {
                    disOrderTimePopupShowing = false
                }
            }
        }
    }
}
