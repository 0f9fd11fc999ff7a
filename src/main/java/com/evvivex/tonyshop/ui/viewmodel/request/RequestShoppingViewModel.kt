/*
 * Loads the shopping list and banner over the network and publishes each outcome as a ResultState
 * in LiveData for observers. The two loads are independent and can run in any order.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.model.bean.ShoppingBannerBean
import com.evvivex.tonyshop.data.model.bean.ShoppingListBean
import com.evvivex.tonyshop.data.repository.httpRequestCoroutine
import com.evvivex.tonyshop.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestShoppingViewModel:BaseViewModel() {

    /**
     * Receives each state that getBanner's request posts.
     */
    val bannerReponse = MutableLiveData<ResultState<ShoppingBannerBean>>()
    val allListReponse = MutableLiveData<ResultState<ArrayList<ShoppingListBean>>>()

    var allShopLists : ArrayList<ShoppingListBean> = arrayListOf()

    /**
     * Gets the list through httpRequestCoroutine and reports into allListReponse. allShopLists is
     * not filled here.
     */
    fun getAllList() {
        request({
            httpRequestCoroutine.getData()
        }, this.allListReponse)
    }
    /**
     * 查询轮播图
     */
    fun getBanner() {
        // Calls apiService directly, unlike getAllList.
        request({
            apiService.getBanner()
        }, this.bannerReponse)
    }
}
