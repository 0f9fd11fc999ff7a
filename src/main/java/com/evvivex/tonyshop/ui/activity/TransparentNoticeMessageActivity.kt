/*
 * Posts a NotificationOrderMessageEvent on the default EventBus, then finishes every open activity
 * whose class is not MainActivity, this one included, so it is on screen only briefly.
 */
package com.evvivex.tonyshop.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityTransparentReservationDetailBinding
import com.evvivex.tonyshop.event.NotificationOrderMessageEvent
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 类似透明的页面
 * */

class TransparentNoticeMessageActivity :
    BaseActivity1<BaseViewModel, ActivityTransparentReservationDetailBinding>() {


    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {

        EventBus.getDefault().post(NotificationOrderMessageEvent())
        // Only MainActivity instances are left open.
        ActivityUtils.finishOtherActivities(MainActivity::class.java)

    }


}
