/*
 * Sets up the appointment-setting detail screen. It titles the shared header, closes on the back
 * icon, and opens OrderSettingActivity from two different texts.
 */
package com.evvivex.tonyshop.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityOrderSettingDetailBinding
import com.evvivex.tonyshop.ui.viewmodel.state.OrderSettingDetailViewModel

/**
 * desc   :预约设置详情
 */
class OrderSettingDetailActivity : BaseActivity1<OrderSettingDetailViewModel, ActivityOrderSettingDetailBinding>(){

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeTitle.tvTitle.text="预约设置详情"
        mViewBind.includeTitle.imgBack.setOnClickListener { finish() }
        mViewBind.tvOrderSetting.setOnClickListener {
            ActivityUtils.startActivity(OrderSettingActivity::class.java)
        }
        // The update text and the order-setting text both start OrderSettingActivity with no
        // extras, so the opened screen cannot tell which one was tapped.
        mViewBind.tvUpdate.setOnClickListener {
            ActivityUtils.startActivity(OrderSettingActivity::class.java)
        }
    }

}
