/*
 * Lists store verification records for a date range, which defaults to today, and shows the number
 * of loaded records in a header. The date filter opens a bottom dialog with a range calendar, and
 * confirming it rewrites startTime and endTime and reloads. loadData turns both strings into
 * millis for RequestStoreIncomeViewModel, whose response observer in createObserver fills the
 * adapter through loadListData, updates the count and switches between the empty view and the
 * list. Pull-to-refresh reloads the same range.
 */
package com.evvivex.tonyshop.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.haibin.calendarview.CalendarView
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.StoreVerificationRecordBean
import com.evvivex.tonyshop.databinding.ActivityHexjlBinding
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.ext.loadListData
import com.evvivex.tonyshop.ui.adapter.VerificationRecordAdapter
import com.evvivex.tonyshop.ui.popup.FullDialog
import com.evvivex.tonyshop.ui.view.CustomRangeMonthView
import com.evvivex.tonyshop.ui.viewmodel.request.RequestStoreIncomeViewModel
import com.evvivex.tonyshop.ui.viewmodel.state.HexjlViewModel
import com.evvivex.tonyshop.util.DatetimeUtil
import java.text.SimpleDateFormat

class HexjlActivity : BaseActivity1<HexjlViewModel, ActivityHexjlBinding>() {
    /**
     * Assigned in initView before the first loadData, and the observer in createObserver reads its
     * data to count and to decide emptiness.
     */
    private lateinit var verificationRecordAdapter: VerificationRecordAdapter

    //开始时间
    private var startTime: String = ""

    //截止时间
    private var endTime: String = ""
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeTitle.tvTitle.text = "核销记录"
        mViewBind.includeTitle.imgBack.setOnClickListener {
            finish()
        }
        mViewBind.tvDateFilter.setOnClickListener {
            // A new dialog is built on each tap, so the calendar starts again from today rather
            // than from the previous selection.
            val dialog = MaterialDialog(this, FullDialog)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.customView(R.layout.view_popup_disorder_date, noVerticalPadding = true)
            dialog.show()
            val dialogLayout = dialog.getCustomView()
            val tvYearMonth = dialogLayout.findViewById<TextView>(R.id.tv_year_month)
            val calendarView = dialogLayout.findViewById<CalendarView>(R.id.calendarView)
            calendarView.setSelectStartCalendar(calendarView.curYear,
                calendarView.curMonth,
                calendarView.curDay);
            // The listener covers later month changes, and the next line sets the text for the
            // month first shown.
            calendarView.setOnMonthChangeListener { year, month -> tvYearMonth.text = "${year}年${month}月" }
            tvYearMonth.text = "${calendarView.curYear}年${calendarView.curMonth}月"
            calendarView.setMonthView(CustomRangeMonthView::class.java)
            dialogLayout.findViewById<View>(R.id.img_before_month).setOnClickListener { calendarView.scrollToPre() }
            dialogLayout.findViewById<View>(R.id.img_after_month).setOnClickListener { calendarView.scrollToNext() }
            dialogLayout.findViewById<View>(R.id.img_close).setOnClickListener { dialog.dismiss() }
            dialogLayout.findViewById<View>(R.id.tv_verify).setOnClickListener {
                // More than one selected day means a range, so the first and last elements become
                // the bounds; picking the 3rd through the 7th gives the 3rd as start and the 7th
                // as end.
                if (calendarView.selectCalendarRange.size > 1) {
                    // The calendar fields are joined unpadded (month 3, day 5 give "-3-5") and
                    // passed through DatetimeUtil.getCustomTime and date2String before being
                    // stored.
                    startTime = DatetimeUtil.date2String(DatetimeUtil.getCustomTime("${calendarView.selectCalendarRange[0].year}-${calendarView.selectCalendarRange[0].month}-${calendarView.selectCalendarRange[0].day}"))
                    endTime = DatetimeUtil.date2String(DatetimeUtil.getCustomTime("${calendarView.selectCalendarRange[calendarView.selectCalendarRange.size - 1].year}-${calendarView.selectCalendarRange[calendarView.selectCalendarRange.size - 1].month}-${calendarView.selectCalendarRange[calendarView.selectCalendarRange.size - 1].day}"))
                    mViewBind.tvDateFilter.text = startTime+ " - " + endTime
                    loadData(true)

                } else {
                    // With a single day, selectedCalendar supplies it and it becomes both bounds,
                    // so the filter reads "X - X".
                    val calendar = calendarView.selectedCalendar
                    startTime = DatetimeUtil.date2String(DatetimeUtil.getCustomTime("${calendar.year}-${calendar.month}-${calendar.day}"))
                    endTime = startTime
                    mViewBind.tvDateFilter.text = startTime+ " - " + endTime
                    loadData(true)
                }
                // Dismissed after either branch, once the reload has been requested.
                dialog.dismiss()
            }
        }
        //当天时间
        startTime = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
        endTime = startTime
        mViewBind.tvDateFilter.text = startTime+ " - " + endTime
        verificationRecordAdapter = VerificationRecordAdapter(ArrayList<StoreVerificationRecordBean>())
        mViewBind.rvRecords.adapter = verificationRecordAdapter
        // Shows zero until the first response arrives.
        setTotalSize(0)
        loadData(true)
        mViewBind.swipeRefresh.init {
            loadData(true)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // On each result, loadListData updates the adapter, list and refresh state first, and only
        // then are the count and visibility read, so they reflect every row the adapter now holds.
        requestStoreIncomeViewModel.storeVerificationRecordResponse.observe(this) { resultState ->
            loadListData(
                resultState,
                verificationRecordAdapter,
                mViewBind.rvRecords,
                mViewBind.swipeRefresh
            )
            //空界面显示
            setTotalSize(verificationRecordAdapter.data.size)
            val isEmpty = verificationRecordAdapter.data.isEmpty()
            // Exactly one of the empty view and the record list is visible at a time.
            mViewBind.llEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
            mViewBind.llRecord.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }
    /**
     * Every call in this class passes true, so each load starts the list afresh. For a single-day
     * range both arguments are the same millis, the start of that day.
     */
    private fun loadData(isRefresh: Boolean) {
        requestStoreIncomeViewModel.storeVerificationRecord(
            TimeUtils.string2Millis(startTime,"yyyy-MM-dd"),
            TimeUtils.string2Millis(endTime,"yyyy-MM-dd"),
            isRefresh
        )
    }

    /**
     * 展示核销总笔数
     */
    private fun setTotalSize(cnt: Int) {
        // The count is coloured theme_red between two txt_common segments; 12 renders as "共核销12张券"
        // with only "12" in red.
        SpanUtils.with(mViewBind.tvTotal)
            .append("共核销")
            .setForegroundColor(ColorUtils.getColor(R.color.txt_common))
            .append("$cnt")
            .setForegroundColor(ColorUtils.getColor(R.color.theme_red))
            .append("张券")
            .setForegroundColor(ColorUtils.getColor(R.color.txt_common))
            .create()
    }
    /**
     * Created lazily through viewModels() on first access and scoped to this activity, so it is
     * available inside initView and createObserver even though it is declared last.
     */
    private val requestStoreIncomeViewModel: RequestStoreIncomeViewModel by viewModels()
}
