/*
 * Loads orders page by page and turns each response or failure into a ListDataUiState posted to
 * orderlistState. The shared pageNo is reset by a refresh and advanced by each successful load, so
 * repeated non-refresh calls walk forward through the pages.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.model.bean.OrderInfoBean
import com.evvivex.tonyshop.network.apiService
import com.evvivex.tonyshop.stateCallback.ListDataUiState
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class RequestOrderListViewModel : BaseViewModel() {

    var pageNo: Int = 1

    var pageSize: Int = 10

    /**
     * Set once when the view model is created and sent unchanged with every page, including
     * refreshes.
     */
    var timestamp: String = System.currentTimeMillis().toString()

    var orderlistState = MutableLiveData<ListDataUiState<OrderInfoBean>>()

    fun getOrderLists(isRefresh: Boolean = false, type: Int = 1) {
        if (isRefresh) {
            pageNo = 1
        }
        // pageNo advances only on success. For example, a refresh loads page 1 and leaves pageNo
        // at 2 for the next load, while a failure keeps the same number and posts an empty list
        // with the error message. isFirstEmpty is true only for an empty refresh.
        request(
            block = { apiService.orderLists(type, pageNo, pageSize, timestamp) },
            success = {
                pageNo++
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.hasMore(),
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it.list
                )
                orderlistState.value = listDataUiState
            },
            error = {
                val listDataUiState = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<OrderInfoBean>()
                )
                orderlistState.value = listDataUiState
            }
        )
    }

}
