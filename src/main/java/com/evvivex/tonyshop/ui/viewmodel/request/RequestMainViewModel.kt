/*
 * Fetches member info for one member id and exposes the request's progress and result to observers
 * through memberInfo.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.model.bean.MemberInfo
import com.evvivex.tonyshop.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestMainViewModel : BaseViewModel() {

    var memberInfo = MutableLiveData<ResultState<MemberInfo>>()

    /**
     * The memberId defaults to an empty string and is passed to the API unchanged.
     */
    fun getMemberInfo(memberId: String = "") {
        request(
            block = { apiService.getMemberInfo(memberId) },
            state = memberInfo
        )
    }

}
