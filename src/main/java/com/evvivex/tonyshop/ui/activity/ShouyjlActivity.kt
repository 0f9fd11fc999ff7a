/*
 * Shows the store's cumulative income, with a help popup and a link to the detailed income
 * records. The total is requested from RequestStoreIncomeViewModel once in initView and again on
 * every swipe-to-refresh. createObserver gets each result, stops the refresh spinner on both
 * success and error, formats the amount and switches between the empty view and the content. The
 * help icon toggles a popup, and the incomePopupShowing flag lets a second tap close it.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.activity.viewModels
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityShouyjlBinding
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.ui.viewmodel.request.RequestStoreIncomeViewModel
import com.evvivex.tonyshop.util.KSizeUtils
import com.evvivex.tonyshop.util.PopWindowUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState

class ShouyjlActivity : BaseActivity1<BaseViewModel, ActivityShouyjlBinding>() {
    private var incomePopup: PopupWindow? = null
    /**
     * Tracks whether incomePopup is on screen; a tap on the help icon flips it, and the dismiss
     * listener clears it.
     */
    private var incomePopupShowing = false
    private val requestStoreIncomeViewModel: RequestStoreIncomeViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeTitle.tvTitle.text = "收益记录"
        mViewBind.includeTitle.imgBack.setOnClickListener {
            finish()
        }
        mViewBind.imgHelp.setOnClickListener {
            if (incomePopupShowing) {
                incomePopupShowing = false
                incomePopup?.dismiss()
            } else {
                incomePopupShowing = true
                // A new PopupWindow is built each time the popup opens; the old reference is
                // replaced, not reused.
                incomePopup = PopWindowUtil.popupWindow(
                    PopWindowUtil.getDescriptionView2(getString(R.string.income_description)),
                    mViewBind.imgHelp,
                    -SizeUtils.dp2px(114f),
                    SizeUtils.dp2px(4f)
                )
                // Clearing the flag here covers closes that don't come from the help icon, so the
                // next tap opens the popup instead of trying to dismiss it.
                incomePopup?.setOnDismissListener {
                    incomePopupShowing = false
                }
            }
        }

        mViewBind.imgDetail.setOnClickListener {
            startActivity(Intent(this, IncomeRecordActivity::class.java))
        }
        // This is the first load; the swipe handler below repeats the same request.
        requestStoreIncomeViewModel.storeIncomeTotal()

        mViewBind.swipeRefresh.init {
            requestStoreIncomeViewModel.storeIncomeTotal()
        }
    }

    override fun createObserver() {
        super.createObserver()
        requestStoreIncomeViewModel.storeIncomeTotalResponse.observe(this) { resultState ->
            parseState(resultState, {
                mViewBind.swipeRefresh.isRefreshing = false
                // The raw value is divided by 100 for display. For example, 12345 becomes 123.45
                // and is shown as ¥ 123.45 after two-decimal formatting.
                val cumulativeIncome = it.cumulativeIncome.toDouble() / 100
                emptyControl(cumulativeIncome)
                // The currency sign is drawn at 20sp and the amount at 30sp, with a 2dp space
                // between them.
                SpanUtils.with(mViewBind.tvIncomeTotal)
                    .append("¥")
                    .setFontSize(KSizeUtils.sp2px(20f))
                    .appendSpace(SizeUtils.dp2px(2f))
                    .append(
                        NumberUtils.format(
                            cumulativeIncome,
                            2
                        )
                    )
                    .setFontSize(KSizeUtils.sp2px(30f))
                    .create()
            }, {
                // On error the spinner stops, but the previous total and visibility stay as they
                // were.
                mViewBind.swipeRefresh.isRefreshing = false
            })
        }
    }

    /**
     * Any total of zero or below, negatives included, shows llEmpty and hides flContent. For
     * example, 0.0 shows the empty view and 0.01 shows the content.
     */
    fun emptyControl(cumulativeIncome: Number) {
        val isEmpty = cumulativeIncome.toFloat() <= 0f
        mViewBind.llEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        mViewBind.flContent.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
