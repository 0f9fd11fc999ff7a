/*
 * Pages through the user's sale list and cancels a sale, publishing each outcome as LiveData for
 * the UI to observe. getSaleLists fetches one page by pageNo, pageSize and timestamp, then posts a
 * ListDataUiState on success or failure. A refresh resets pageNo to 1 first, and each success
 * advances it. cancelSales hands its result straight to cancelState.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.model.bean.OrderPagerResponse
import com.evvivex.tonyshop.data.model.bean.SaleInfoBean
import com.evvivex.tonyshop.network.apiService
import com.evvivex.tonyshop.stateCallback.ListDataUiState
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.state.ResultState

class RequestSaleListViewModel : BaseViewModel() {
    //页码 每页条数 默认参数
    var pageNo = 1
    var pageSize = 10
    /**
     * Captured once when the view model is created, so every page request and refresh sends the
     * same value.
     */
    var timestamp = System.currentTimeMillis().toString()
    var salelistState: MutableLiveData<ListDataUiState<SaleInfoBean>> = MutableLiveData()
    val cancelState: MutableLiveData<ResultState<Boolean>> = MutableLiveData()
    /**
     * 获取我的售出列表
     */
    fun getSaleLists(isRefresh: Boolean = false, type: Int = 1) {
        if (isRefresh) {
            // A refresh restarts at page 1, while a plain call asks for the page after the last
            // one that loaded.
            pageNo = 1
        }
        request(
            { apiService.saleLists(type, pageNo, pageSize, timestamp) },
            {
                // The page number only moves on success, so a failed load retries the same page;
                // after pages 1 and 2 load, pageNo is 3.
                pageNo++
                //请求成功
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = it.isEmpty(),
                    hasMore = it.hasMore(),
                    isFirstEmpty = isRefresh && it.isEmpty(),
                    listData = it.list
                )
                salelistState.value = listDataUiState
            },
            {
                //请求失败
                val listDataUiState = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<SaleInfoBean>()
                )
                salelistState.value = listDataUiState
            },
        )
    }
    /**
     * 取消售出
     */
    fun cancelSales(id:String) {
        request(
            { apiService.cancelSales(id) },
            cancelState,
        )
    }
}
