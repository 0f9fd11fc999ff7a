/*
 * Shows the payment-success screen. It reads the paid amount and order number from the launching
 * intent, renders the amount, and offers two exits. One exit opens the order detail and closes the
 * payment-flow activities beneath it. The other asks listeners to switch to the shop page and
 * unwinds the back stack to the main activity.
 */
package com.evvivex.tonyshop.ui.activity.order

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityPaySuccessBinding
import com.evvivex.tonyshop.event.GoShopPageEvent
import com.evvivex.tonyshop.ui.activity.GroupingDetailActivity
import com.evvivex.tonyshop.ui.activity.MainActivity
import com.evvivex.tonyshop.ui.activity.PayActivity
import com.evvivex.tonyshop.util.KSizeUtils
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.util.startActivity
import org.greenrobot.eventbus.EventBus

class PaySuccessActivity : BaseActivity1<BaseViewModel,ActivityPaySuccessBinding>(){

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeTitle.tvTitle.text = "支付成功"
        // The amount arrives as a string in hundredths and is divided by 100 below, so "1999"
        // shows as ¥ 19.99.
        val payPrice = intent?.getStringExtra("payPrice")?.toDouble()
        val cOrderNo = intent?.getStringExtra("orderNo").toString()

        SpanUtils.with(mViewBind.tvPayPrice)
            .append("¥").setFontSize(KSizeUtils.sp2px(24f))
            .appendSpace(SizeUtils.dp2px(4f))
            .append(NumberUtils.format(payPrice!!/100,2)).setFontSize(KSizeUtils.sp2px(36f))
            .create()

        mViewBind.tvOrderDetail.setOnClickListener {
            MMKV.defaultMMKV().encode("goDetail",true)
            startActivity(OrderDetailActivity::class, Pair("orderNo",cOrderNo))
            // Closing the payment and group-buy screens keeps Back from returning to a finished
            // payment.
            ActivityUtils.finishActivity(PayActivity::class.java)
            ActivityUtils.finishActivity(GroupingDetailActivity::class.java)
            finish()
        }
        mViewBind.tvGoHome.setOnClickListener {
            EventBus.getDefault().post(GoShopPageEvent())
            ActivityUtils.finishOtherActivities(MainActivity::class.java)
        }
    }

}
