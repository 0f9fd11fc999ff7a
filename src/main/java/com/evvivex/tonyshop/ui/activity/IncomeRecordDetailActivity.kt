/*
 * Shows the detail of one income bill. The bill id comes from the launching intent and is passed
 * to RequestStoreIncomeViewModel.billDetail in initView. The observer set up in createObserver
 * unwraps the reply with parseState. A success goes to loadBillDetail, which fills the views, and
 * an error only shows a toast. Amounts are integers divided by 100 before display. The status code
 * (1, 2 or 3 in Constants) picks the status label, its colour, the pay-date text and the amount
 * title.
 */
package com.evvivex.tonyshop.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.BillDetailBean
import com.evvivex.tonyshop.databinding.ActivityIncomeRecordDetailBinding
import com.evvivex.tonyshop.ui.viewmodel.request.RequestStoreIncomeViewModel
import com.evvivex.tonyshop.util.KSizeUtils
import com.evvivex.tonyshop.util.KToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState

class IncomeRecordDetailActivity : BaseActivity1<BaseViewModel, ActivityIncomeRecordDetailBinding>() {

    /**
     * 账单收入
     */
    object Constants {
        //待结算
        const val BILL_WAIT = 1

        //已入账
        const val BILL_INCOME = 2

        //入账失败
        const val BILL_FAILURE = 3
    }

    /**
     * Supplies both the billDetail request and the billDetailResponse LiveData observed in
     * createObserver.
     */
    private val requestStoreIncomeViewModel: RequestStoreIncomeViewModel by viewModels()
    private var billId = ""

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeTitle.tvTitle.text = "账单详情"
        mViewBind.includeTitle.imgBack.setOnClickListener { finish() }
        // If the extra is absent, Kotlin's toString on null gives the text "null", and that text
        // is sent as the id.
        billId = intent?.getStringExtra("bill_id").toString()
        requestStoreIncomeViewModel.billDetail(billId)
    }

    override fun createObserver() {
        super.createObserver()
        // The observer is tied to this activity's lifecycle, so a response only reaches the views
        // while they exist.
        requestStoreIncomeViewModel.billDetailResponse.observe(this, {
            parseState(
                it,
                { billDetail ->
                    loadBillDetail(billDetail)
                },
                { error ->
                    KToastUtil.showShort(error.errorMsg)
                }
            )
        })
    }

    private fun loadBillDetail(billDetail: BillDetailBean) {
        with(mViewBind) {
            tvName.text = billDetail.name
            // The stored integer is divided by 100 and given two decimals, so a profitPrice of
            // 12345 shows as "+123.45".
            tvIncomePrice1.text = "+" + NumberUtils.format(billDetail.profitPrice.toFloat().div(100), 2)
            tvProfitPrice.setPrice(
                billDetail.profitPrice.toFloat().div(100),
                12.0f,
                16.0f
            )
            tvStatus.text = getStatus(billDetail.status)
            tvStatus.setTextColor(getStatusColor(billDetail.status))
            tvCollectionAccount.text = billDetail.bankCard
            tvPayPrice.setPrice(billDetail.couponPayPrice.toFloat().div(100), 12.0f, 16.0f)
            tvPlatformServicePrice.setPrice(
                billDetail.platformServicePrice.toFloat().div(100),
                12.0f,
                16.0f
            )
            // The reason row is shown only for status 3; any other code hides it.
            clReason.visibility = if (billDetail.status == Constants.BILL_FAILURE) {
                View.VISIBLE
            } else {
                View.GONE
            }
            tvReason.text = billDetail.reason
            // This check runs after the assignments above and overwrites both the account text and
            // the reason. A missing card or one shorter than four characters shows a grey prompt
            // instead.
            if (billDetail.bankCard.isNullOrBlank() || billDetail.bankCard.length < 4) {
                tvCollectionAccount.text = "当前未绑定银行卡，请先绑卡"
                tvCollectionAccount.setTextColor(ColorUtils.string2Int("#FFAAAAAA"))
                tvReason.text = "当前未绑定银行卡"
            } else {
                val length = billDetail.bankCard.length
                // Keeps only the last four characters, so "6222001234" is shown as "银行卡（1234）".
                val subStr = billDetail.bankCard.substring(
                    length - 4,
                    length
                )
                tvCollectionAccount.text = "银行卡（$subStr）"
                tvCollectionAccount.setTextColor(ColorUtils.getColor(R.color.txt_common))
            }
            // Status 2 shows the pay date formatted from epoch milliseconds. Status 3 shows the
            // unsettled text. Status 1 and any unknown code fall to the red in-settlement branch.
            when (billDetail.status) {
                Constants.BILL_INCOME -> {
                    tvPayDate.text = TimeUtils.millis2String(billDetail.payDate.toLong(), "yyyy-MM-dd")
                    tvPayDate.setTextColor(ColorUtils.getColor(R.color.txt_common))
                    tvProfitPriceTitle.text = "实际到账金额"
                }
                Constants.BILL_FAILURE -> {
                    tvPayDate.text = "未结算"
                    tvPayDate.setTextColor(ColorUtils.getColor(R.color.txt_common))
                    // Greys the date only for a null or blank card, which is narrower than the
                    // under-four-characters check above.
                    if (billDetail.bankCard.isNullOrBlank()) {
                        tvPayDate.setTextColor(ColorUtils.string2Int("#FFAAAAAA"))
                    }
                    tvProfitPriceTitle.text = "拟到账金额"
                }
                else -> {
                    tvPayDate.text = "结算中"
                    tvPayDate.setTextColor(ColorUtils.getColor(R.color.theme_red))
                    tvProfitPriceTitle.text = "拟到账金额"
                }
            }
        }
    }

    /**
     * Status 2 gets the normal text colour and status 3 gets color8a. Status 1 and unknown codes
     * get theme_red, matching the "待结算" fallback in getStatus.
     */
    private fun getStatusColor(status: Int): Int {
        return when (status) {
            Constants.BILL_INCOME -> {
                ColorUtils.getColor(R.color.txt_common)
            }
            Constants.BILL_FAILURE -> {
                ColorUtils.getColor(R.color.color8a)
            }
            else -> {
                ColorUtils.getColor(R.color.theme_red)
            }
        }
    }

    /**
     * Builds one spanned text: "¥" at superSize sp, then the price with two decimals at normalSize
     * sp. With 12 and 16, 5.5 shows as a small "¥" and a larger "5.50".
     */
    private fun TextView.setPrice(price: Float, superSize: Float, normalSize: Float) {
        SpanUtils.with(this)
            .append("¥").setFontSize(KSizeUtils.sp2px(superSize))
            .append(NumberUtils.format(price, 2)).setFontSize(KSizeUtils.sp2px(normalSize))
            .create()
    }

    /**
     * Any code other than 2 or 3 is labelled as waiting for settlement.
     */
    private fun getStatus(state: Int) = when (state) {
        Constants.BILL_INCOME ->
            "已入账"
        Constants.BILL_FAILURE ->
            "入账失败"
        else ->
            "待结算"
    }

}
