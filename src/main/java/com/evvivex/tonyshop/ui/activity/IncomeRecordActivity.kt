/*
 * Shows a store's income records for a date range, with today as both the start and the end when
 * the screen opens. The startTime and endTime fields hold the range; each load passes them to
 * RequestStoreIncomeViewModel.storeIncomeRecord. The observer in createObserver hands each
 * response to the adapter and switches between the empty placeholder and the list. A bottom
 * calendar dialog replaces the range and reloads, and tapping a row opens the detail screen with
 * that record's id.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.TimeUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityIncomeRecordBinding
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.ext.loadListData
import com.evvivex.tonyshop.ui.adapter.IncomeRecordAdapter
import com.evvivex.tonyshop.ui.popup.FullDialog
import com.evvivex.tonyshop.ui.view.CustomRangeMonthView
import com.evvivex.tonyshop.ui.viewmodel.request.RequestStoreIncomeViewModel
import com.evvivex.tonyshop.util.DatetimeUtil
import java.text.SimpleDateFormat
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 收益明细
 */
class IncomeRecordActivity : BaseActivity1<BaseViewModel, ActivityIncomeRecordBinding>() {

    private lateinit var incomeRecordAdapter: IncomeRecordAdapter
    /**
     * Both bounds stay empty until initView sets them to today, and loadData sends whatever they
     * hold at call time.
     */
    private var startTime = ""
    private var endTime = ""
    private val requestStoreIncomeViewModel by viewModels<RequestStoreIncomeViewModel>()

    override fun createObserver() {
        super.createObserver()
        // Page handling is left to loadListData, which gets the adapter, the list and the refresh
        // layout.
        requestStoreIncomeViewModel.storeIncomeRecordResponse.observe(this) {
            it.loadListData(incomeRecordAdapter, mViewBind.rvRecords, mViewBind.swipeRefresh)
            // This is read after loadListData, so the check sees the adapter's data after this
            // response.
            val isEmpty = incomeRecordAdapter.data.isEmpty()
            mViewBind.llEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
            mViewBind.swipeRefresh.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeTitle.tvTitle.text = "收益明细"
        mViewBind.includeTitle.imgBack.setOnClickListener {
            finish()
        }

        mViewBind.tvDateFilter.setOnClickListener {
            // The dialog is built again on every tap, so no calendar selection carries over
            // between openings.
            val materialDialog = MaterialDialog(this@IncomeRecordActivity, FullDialog).show {
                window?.setGravity(Gravity.BOTTOM)
                customView(
                    R.layout.view_popup_disorder_date,
                    noVerticalPadding = true
                )
            }

            val view = materialDialog.getCustomView()
            val dateTv: TextView = view.findViewById(R.id.tv_year_month)
            val calendar: CalendarView = view.findViewById(R.id.calendarView)
            // Marks today as the start of the selection when the dialog opens.
            calendar.setSelectStartCalendar(
                calendar.curYear,
                calendar.curMonth,
                calendar.curDay
            )
            calendar.setOnMonthChangeListener { year, month ->
                dateTv.text = "${year}年${month}月"
            }

            // Sets the month header for the first month shown; the listener above only updates it
            // when the month changes.
            dateTv.text = "${calendar.curYear}年${calendar.curMonth}月"
            calendar.setMonthView(CustomRangeMonthView::class.java)
            //左右切换月份
            view.findViewById<View>(R.id.img_before_month).setOnClickListener {
                calendar.scrollToPre()
            }
            view.findViewById<View>(R.id.img_after_month).setOnClickListener {
                calendar.scrollToNext()
            }
            view.findViewById<View>(R.id.img_close).setOnClickListener {
                materialDialog.dismiss()
            }
            view.findViewById<View>(R.id.tv_verify).setOnClickListener {
                val selectRangeCalendar: MutableList<Calendar> = calendar.selectCalendarRange
                // With more than one entry, the first and last become the bounds; otherwise the
                // single selected day is both start and end.
                if (selectRangeCalendar.size > 1) {
                    // The date is built as year-month-day with no zero padding, for example month
                    // 3 gives "-3-". getCustomTime parses that text and date2String formats it
                    // again, so the stored bound is in date2String's format rather than this raw
                    // text.
                    val startDate = DatetimeUtil.date2String(
                        DatetimeUtil.getCustomTime(
                            "${selectRangeCalendar[0].year}-${selectRangeCalendar[0].month}-${selectRangeCalendar[0].day}"
                        )
                    )
                    val endDate = DatetimeUtil.date2String(
                        DatetimeUtil.getCustomTime(
                            "${selectRangeCalendar[selectRangeCalendar.size - 1].year}-" +
                                    "${selectRangeCalendar[selectRangeCalendar.size - 1].month}-" +
                                    "${selectRangeCalendar[selectRangeCalendar.size - 1].day}"
                        )
                    )

                    startTime = startDate
                    endTime = endDate
                    mViewBind.tvDateFilter.text = "$startTime - $endTime"
                    loadData(true)
                } else {
                    val selected = calendar.selectedCalendar
                    val selectDate = DatetimeUtil.date2String(
                        DatetimeUtil.getCustomTime(
                            "${selected.year}-${selected.month}-${selected.day}"
                        )
                    )
                    startTime = selectDate
                    endTime = selectDate
                    // endTime equals startTime here, so the label shows the same day twice.
                    mViewBind.tvDateFilter.text = "$startTime - $startTime"
                    loadData(true)
                }
                // Closing the dialog comes after loadData, so the request has already started by
                // the time the dialog goes away.
                materialDialog.dismiss()
            }
        }

        //收益记录列表
        incomeRecordAdapter = IncomeRecordAdapter(arrayListOf())
        mViewBind.rvRecords.adapter = incomeRecordAdapter

        // Gives "yyyy-MM-dd", which is the format of the first range before any dialog choice.
        val date = SimpleDateFormat("yyyy-MM-dd")
        val today = TimeUtils.getNowString(date)
        startTime = today
        endTime = today
        mViewBind.tvDateFilter.text = "$startTime - $endTime"
        //刷新
        loadData(true)
        //初始化刷新界面
        mViewBind.swipeRefresh.init {
            // Pull-to-refresh reloads the range that is set now, which may have come from the
            // dialog.
            loadData(true)
        }

        // The record at the tapped position is looked up from the adapter's current data, and its
        // id is sent as the "bill_id" extra.
        incomeRecordAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this@IncomeRecordActivity,IncomeRecordDetailActivity::class.java)
                .putExtra("bill_id",incomeRecordAdapter.data[position].id)
            )
        }
    }

    /**
     * Every call in this activity passes true, so each load asks for a refresh of the list.
     */
    private fun loadData(isRefresh: Boolean) {
        requestStoreIncomeViewModel.storeIncomeRecord(startTime,endTime,isRefresh)
    }
}
