/*
 * Loads and edits receive addresses through the API service and exposes the results as LiveData.
 * Add, update and delete each hand their call to the library's request helper, which writes the
 * outcome into that operation's own LiveData. The list load pages through results, keeping pageNo
 * between calls, and turns each success or failure into one ListDataUiState.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.model.bean.ReceiveAddressBean
import com.evvivex.tonyshop.data.repository.request.ReceiveAddressBody
import com.evvivex.tonyshop.network.apiService
import com.evvivex.tonyshop.stateCallback.ListDataUiState
import com.evvivex.tonyshop.util.KToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestReceiveAddressViewModel : BaseViewModel() {

    /**分页页码
     */
    private var pageNo = 1

    /**分页当页数目
     */
    private var pageSize = 20

    var receiveAddressResponse: MutableLiveData<ListDataUiState<ReceiveAddressBean>> = MutableLiveData()

    /**
     * Separate LiveData per operation lets observers tell an add result from an update or delete
     * result.
     */
    var receiveAddressAddResponse: MutableLiveData<ResultState<Boolean>> = MutableLiveData()
    var receiveAddressUpdateResponse: MutableLiveData<ResultState<Boolean>> = MutableLiveData()
    var receiveAddressDeleteResponse: MutableLiveData<ResultState<Boolean>> = MutableLiveData()

    fun addressAdd(receiveAddressBody: ReceiveAddressBody) {
        request(
            { apiService.addressAdd(receiveAddressBody) },
            receiveAddressAddResponse
        )
    }

    fun addressUpdate(id: String, receiveAddressBody: ReceiveAddressBody) {
        request(
            { apiService.addressUpdate(id, receiveAddressBody) },
            receiveAddressUpdateResponse
        )
    }

    fun addressDelete(id: String) {
        request(
            { apiService.addressDelete(id) },
            receiveAddressDeleteResponse
        )
    }


    /**
     * A refresh restarts at page 1; otherwise the next page is fetched, e.g. after two successful
     * loads pageNo is 3.
     */
    fun address(isRefresh: Boolean) {
        if (isRefresh) {
            pageNo = 1
        }

        request({ apiService.address(pageSize, pageNo) }, {
            // Advanced only on success, so a failed page is requested again with the same number.
            pageNo++
            var listDataUiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                hasMore = it.hasMore(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.list
            )
            receiveAddressResponse.value = listDataUiState
        }, {
            // On failure pageNo stays put and an empty list is posted, keeping isRefresh so the
            // observer knows which load failed.
            val listDataUiState = ListDataUiState<ReceiveAddressBean>(
                isSuccess = false,
                isRefresh = isRefresh,
                errMessage = it.errorMsg,
                listData = arrayListOf()
            )
            receiveAddressResponse.value = listDataUiState
            KToastUtil.showShort(it.errorMsg)
        })

    }

}
