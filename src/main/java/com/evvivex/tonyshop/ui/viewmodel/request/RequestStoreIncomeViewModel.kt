/*
 * Fetches a store's income summary, bill details, income records and verification records through
 * apiService, and publishes each result to its own LiveData. The summary and bill calls hand their
 * LiveData to request, which wraps the outcome in ResultState. The two record calls pass success
 * and error lambdas that build ListDataUiState themselves. Both record lists use pageSize and one
 * shared pageNo, so the page sent depends on earlier calls to either method.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.model.bean.BillDetailBean
import com.evvivex.tonyshop.data.model.bean.StoreIncomeRecordBean
import com.evvivex.tonyshop.data.model.bean.StoreIncomeTotalBean
import com.evvivex.tonyshop.data.model.bean.StoreVerificationRecordBean
import com.evvivex.tonyshop.network.apiService
import com.evvivex.tonyshop.stateCallback.ListDataUiState
import com.evvivex.tonyshop.util.KToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestStoreIncomeViewModel : BaseViewModel() {


    var storeIncomeTotalResponse: MutableLiveData<ResultState<StoreIncomeTotalBean>> =
        MutableLiveData()
    var storeIncomeRecordResponse: MutableLiveData<ListDataUiState<StoreIncomeRecordBean>> =
        MutableLiveData()
    var billDetailResponse: MutableLiveData<ResultState<BillDetailBean>> =
        MutableLiveData()
    var storeVerificationRecordResponse: MutableLiveData<ListDataUiState<StoreVerificationRecordBean>> =
        MutableLiveData()

    /**
     * Number of rows asked for on each record request, used by both record methods.
     */
    private var pageSize = 20
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only after a successful load,
     * so a failed page is asked for again on the next call.
     */
    private var pageNo = 1


    /**
     * 获取门店收益汇总
     */
    fun storeIncomeTotal() {
        request({ apiService.storeIncomeTotal() }, storeIncomeTotalResponse)
    }

    /**
     * 账单详情
     */
    fun billDetail(billId: String) {
        request({ apiService.billDetail(billId) }, billDetailResponse)
    }

    /**
     * 门店收益记录
     */
    fun storeIncomeRecord(startTime: String, endTime: String, isRefresh: Boolean) {
        // For example, a refresh sends page 1 and success moves pageNo to 2, so the next call
        // without refresh asks for page 2.
        if (isRefresh) {
            pageNo = 1
        }
        request(
            { apiService.storeIncomeRecord(pageSize, pageNo, startTime, endTime) },
            {
                pageNo++
                storeIncomeRecordResponse.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.hasMore(),
                    isListEmpty = isRefresh && it.isEmpty(),
                    listData = it.list
                )
            },
            {
                // On failure it publishes an empty list and leaves pageNo unchanged, then shows
                // the error text as a short toast.
                storeIncomeRecordResponse.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
                KToastUtil.showShort(it.errorMsg)
            })
    }

    /**
     * 核销记录
     */
    fun storeVerificationRecord(startTime: Number, endTime: Number, isRefresh: Boolean) {
        // This method pages the same way as storeIncomeRecord and shares its pageNo, so the first
        // call after switching between the two lists needs isRefresh set to true.
        if (isRefresh) {
            pageNo = 1
        }
        request(
            { apiService.storeVerificationRecord(pageSize, pageNo, startTime, endTime) },
            {
                pageNo++
                storeVerificationRecordResponse.value = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.hasMore(),
                    isListEmpty = isRefresh && it.isEmpty(),
                    listData = it.list
                )
            },
            {
                storeVerificationRecordResponse.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf()
                )
                KToastUtil.showShort(it.errorMsg)
            })
    }
}
