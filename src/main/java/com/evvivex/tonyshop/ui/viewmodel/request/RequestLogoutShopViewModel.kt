/*
 * Sends a shop cancellation request that carries a reason and reports its progress and result list
 * through isDeleteStatus, which the UI observes.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.model.bean.ReasonBody
import com.evvivex.tonyshop.data.model.bean.ShopCancelResponse
import com.evvivex.tonyshop.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestLogoutShopViewModel : BaseViewModel() {

    var isDeleteStatus = MutableLiveData<ResultState<ArrayList<ShopCancelResponse>>>()

    /**
     * The reason defaults to an empty string, and each call starts a new request whose states
     * replace the previous ones in isDeleteStatus.
     */
    fun goDeleteShopOut(reason: String = "") {
        request(
            block = { apiService.deleteShopOut(ReasonBody(reason)) },
            state = isDeleteStatus
        )
    }

}
