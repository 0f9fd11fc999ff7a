/*
 * Sends the bank info query and the unbind request through apiService; request wraps each result
 * in a ResultState and posts it to that call's own LiveData.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.model.bean.BankInfoBean
import com.evvivex.tonyshop.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestBankViewModel : BaseViewModel() {
    var bankInfo: MutableLiveData<ResultState<BankInfoBean>> = MutableLiveData()
    var unbindStatus: MutableLiveData<ResultState<Any>> = MutableLiveData()

    fun bankInfo() {
        request({ apiService.bankinfo() }, bankInfo)
    }

    fun unBindBank(){
        // Same server call as unBindBank in RequestChangeOrUnbindBankViewModel, but the result
        // reaches only this instance's unbindStatus.
        request({ apiService.unbindBank() }, unbindStatus)
    }
}
