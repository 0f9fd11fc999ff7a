/*
 * Runs two independent requests, bank status and logout, and each writes only to its own LiveData,
 * so they can be called in any order.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.model.bean.BankStatusBean
import com.evvivex.tonyshop.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestMineViewModel : BaseViewModel() {

    /**
     * The logout result arrives as a plain string wrapped in a ResultState.
     */
    var logoutStatus = MutableLiveData<ResultState<String>>()
    var bankCurStatus = MutableLiveData<ResultState<BankStatusBean>>()

    /**
     * Each call refreshes bankCurStatus with a new request.
     */
    fun bankStatus() {
        request(
            block = { apiService.bankStatus() },
            state = bankCurStatus
        )
    }

    fun logOut() {
        request(
            block = { apiService.logOut() },
            state = logoutStatus
        )
    }

}
