/*
 * Looks up and charges off coupons by code. couponCheck fetches a CouponDetailBean and
 * couponChargeOff submits the code, and each outcome is delivered as a ResultState into its own
 * LiveData for the screen to observe.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.model.bean.CouponDetailBean
import com.evvivex.tonyshop.data.repository.request.CouponChargeOffBody
import com.evvivex.tonyshop.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestCouponViewModel : BaseViewModel() {

    var couponCheckResponse: MutableLiveData<ResultState<CouponDetailBean>> = MutableLiveData()
    var couponChargeOffResponse: MutableLiveData<ResultState<String>> = MutableLiveData()

    fun couponCheck(code: String) {
        request(
            { apiService.couponCheck(code) },
            couponCheckResponse)
    }

    /**
     * The code is sent inside a CouponChargeOffBody request body, unlike couponCheck, which passes
     * it directly.
     */
    fun couponChargeOff(code: String) {
        request(
            { apiService.couponChargeOff(CouponChargeOffBody(code)) },
            couponChargeOffResponse)
    }
}
