/*
 * Loads a shop's detail, a group's detail and a group's count by id. Each call runs its apiService
 * request and posts the ResultState into its own LiveData, so the three calls are independent and
 * need no set order.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.model.bean.GroupCountBean
import com.evvivex.tonyshop.data.model.bean.GroupDetailBean
import com.evvivex.tonyshop.data.model.bean.ShopDetailBean1
import com.evvivex.tonyshop.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestShoppingDetailViewModel : BaseViewModel() {
    /**
     * 店铺 详情
     */
    var shopDetail = MutableLiveData<ResultState<ShopDetailBean1>>()
    /**
     * group 详情
     */
    var groupDetail = MutableLiveData<ResultState<GroupDetailBean>>()
    /**
     * group 数量
     */
    var groupCount = MutableLiveData<ResultState<GroupCountBean>>()

    fun getShopDetailInfo(id :String){
        // Each call replaces the state held in its LiveData, so observers see the most recently
        // posted result.
        request({ apiService.shoppingDetail(id)}, shopDetail)
    }
    fun getGroupDetailInfo(id :String){
        request({ apiService.groupDetail(id)}, groupDetail)
    }
    fun getGroupDetailCount(id :String){
        request({ apiService.groupDetailCount(id)}, groupCount)
    }
}
