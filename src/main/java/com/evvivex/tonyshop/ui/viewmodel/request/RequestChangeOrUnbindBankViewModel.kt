/*
 * Binds and unbinds a bank card through apiService; request posts each outcome as a ResultState to
 * bindStatus or unbindStatus.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.repository.request.BindBankBody
import com.evvivex.tonyshop.network.apiService
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestChangeOrUnbindBankViewModel : BaseViewModel() {

    var bindStatus: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var unbindStatus: MutableLiveData<ResultState<Any>> = MutableLiveData()

    /**
     * The storeId default reads MMKV's "store_id" key each time a caller omits it, so a store
     * saved later is used.
     */
    fun confirmBind(
        bankCard: String,
        status: Int,
        name: String = "",
        idCard: String = "",
        mobile: String = "",
        storeId: String ="${MMKV.defaultMMKV().decodeString("store_id", "")}"
    ) {
        // BindBankBody gets these values by position, so its parameter order must match this
        // argument order.
        request({ apiService.bindBank(BindBankBody(bankCard, status, name, idCard, mobile, storeId)) }, bindStatus)

    }

    fun unBindBank(){
        request({ apiService.unbindBank() }, unbindStatus)
    }


}
