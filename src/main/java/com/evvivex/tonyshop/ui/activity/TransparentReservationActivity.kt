/*
 * Forwards a reservation message to the mini-program appointment page. It reads the reservation id
 * and time extras, passes them with the type "message" through MPaasMiniManager.goMiniPage, and
 * finishes at once so nothing of its own stays on screen.
 */
package com.evvivex.tonyshop.ui.activity

import android.os.Bundle
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityTransparentReservationDetailBinding
import com.evvivex.tonyshop.mini.MPaasMiniManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 类似透明的页面
 * */

class TransparentReservationActivity :
    BaseActivity1<BaseViewModel, ActivityTransparentReservationDetailBinding>() {


    override fun createObserver() {
    }

    override fun initView(savedInstanceState: Bundle?) {

        val reservationId = intent?.getStringExtra("reservationId").toString()
        // A missing time extra falls back to the current moment.
        val reservationTime = intent?.getLongExtra("reservationTime", System.currentTimeMillis())

        val map = HashMap<String, Any>()
        map["reservationId"] = reservationId
        map["reservationType"] = "message"
        map["reservationTime"] = reservationTime!!
        MPaasMiniManager.goMiniPage(map, "pages-shopkeeper/booking-management/appointment/index")

        finish()

    }


}
