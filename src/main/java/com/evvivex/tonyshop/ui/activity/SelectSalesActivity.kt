/*
 * Lets the user pick an after-sale type for one order, given by the orderNo intent extra. It
 * requests that order's detail and fills the header from the first product when the response
 * arrives. Each option opens a refund screen through a headless GhostFragment; if that screen
 * returns data, this screen finishes with a success status.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.OrderDetailBean
import com.evvivex.tonyshop.databinding.ActivitySelectSalesBinding
import com.evvivex.tonyshop.ext.getStringExtra
import com.evvivex.tonyshop.ext.load
import com.evvivex.tonyshop.ui.viewmodel.request.RequestOrderViewModel
import com.evvivex.tonyshop.util.KToastUtil
import com.evvivex.tonyshop.util.KUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ActivityMessenger
import me.hgj.jetpackmvvm.util.GhostFragment
import me.hgj.jetpackmvvm.util.finish
import me.hgj.jetpackmvvm.util.putExtras

class SelectSalesActivity : BaseActivity1<BaseViewModel, ActivitySelectSalesBinding>() {

    private val requestOrderViewModel: RequestOrderViewModel by viewModels()

    private var mInfo : OrderDetailBean? = null

    private var orderNo = ""
    override fun initView(savedInstanceState: Bundle?){
        // Throws if the launching intent has no orderNo extra. The value is reused by both option
        // clicks.
        orderNo = getStringExtra("orderNo")!!
        requestOrderViewModel.orderDetail(orderNo)
        mViewBind.includeTitle.tvTitle.text = "选择售后类型"
        mViewBind.includeTitle.imgBack.setOnClickListener {
            finish()
        }
        mViewBind.llReturnOnly.setOnClickListener {
            val intent = Intent(this, ApplyRefundActivity::class.java)
                .putExtras(Pair("gStatus", true), Pair("orderNo", orderNo))
            val fm = supportFragmentManager
            // Headless fragment that starts the activity and delivers its result
            val fragment = GhostFragment()
            // Bumping the shared counter gives each launch a new request code, so the result
            // reaches this fragment's callback.
            ActivityMessenger.sRequestCode = ActivityMessenger.sRequestCode + 1
            fragment.init(ActivityMessenger.sRequestCode, intent) { data ->
                if (data != null) finish("status" to "success")
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            fm.beginTransaction().add(fragment, GhostFragment::class.java.simpleName).commitAllowingStateLoss()
        }
        mViewBind.llReturnRefund.setOnClickListener {
            // Same launch-and-result flow as the refund-only option, but only orderNo is passed,
            // without the gStatus flag.
            val intent = Intent(this, ReturnRefundActivity::class.java)
                .putExtras(Pair("orderNo", orderNo))
            val fm = supportFragmentManager
            val fragment = GhostFragment()
            ActivityMessenger.sRequestCode = ActivityMessenger.sRequestCode + 1
            fragment.init(ActivityMessenger.sRequestCode, intent) { data ->
                if (data != null) finish("status" to "success")
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            fm.beginTransaction().add(fragment, GhostFragment::class.java.simpleName).commitAllowingStateLoss()
        }
    }

    /**
     * 创建LiveData观察者
     */
    override fun createObserver() {
        // parseState sends a successful detail to refundinfo and shows the error message in a long
        // toast on failure.
        requestOrderViewModel.orderDetailResponse.observe(this, Observer { createOrderWrapper ->
            parseState(createOrderWrapper, { refundinfo(it) }, {
                //请求失败
                KToastUtil.showLong(it.errorMsg)
            })
        })
    }

    fun refundinfo(info : OrderDetailBean){
        mInfo = info
        val products = info.products
        // Only the first product is shown. A null or empty list leaves the views as they were,
        // though mInfo is still replaced.
        if (!products.isNullOrEmpty() && products.size > 0){
            mViewBind.ivShop.load(products[0].fileUrl)
            mViewBind.tvName.text = products[0].spuName
            mViewBind.tvSpecs.text = KUtils.specShow(products[0].skuAttrs)
            mViewBind.tvAmount.text = "购买数量：${products[0].quantity}"
        }
    }

}
