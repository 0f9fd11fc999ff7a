/*
 * Starts store-related network calls through apiService and hands each one to the library request
 * helper, which reports the outcome as a ResultState in the MutableLiveData passed with it. Every
 * method has its own holder, so observers of one call never see another call's results, and the
 * methods share no other state or required call order.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.model.bean.AddressBody
import com.evvivex.tonyshop.data.model.bean.AddressResponse
import com.evvivex.tonyshop.data.model.bean.HomeCountBean
import com.evvivex.tonyshop.data.model.bean.LatLon2AddressBean
import com.evvivex.tonyshop.data.model.bean.StoreConfigBean
import com.evvivex.tonyshop.data.model.bean.StoreInfo
import com.evvivex.tonyshop.data.repository.request.CreateStoreBody
import com.evvivex.tonyshop.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class RequestStoreViewModel : BaseViewModel() {

    /**
     * These holders are var, so assigning a new instance would leave existing observers on the old
     * one while later requests post to the new one.
     */
    var storeCurrentResponse = MutableLiveData<ResultState<String>>()
    var storeInfoResponse = MutableLiveData<ResultState<StoreInfo>>()
    var createStoreResponse = MutableLiveData<ResultState<String>>()
    var areasResponse = MutableLiveData<ResultState<ArrayList<AddressResponse>>>()
    var editStoreAddressResponse = MutableLiveData<ResultState<String>>()

    /**店铺配置*/
    var storeConfigResponse = MutableLiveData<ResultState<StoreConfigBean>>()
    /**经纬度转换详细地址*/
    var latLon2AddressResponse = MutableLiveData<ResultState<LatLon2AddressBean>>()

    /**首页运营版块数据*/
    var countResponse = MutableLiveData<ResultState<HomeCountBean>>()

    /**获取店铺信息*/
    fun storeInfo() {
        // No arguments are sent, and the outcome reaches only storeInfoResponse observers.
        request({ apiService.storeInfo() }, storeInfoResponse)
    }

    /**创建店铺*/
    fun createStore(
        createStoreBean: CreateStoreBody
    ) {
        request({ apiService.createStore(createStoreBean) }, createStoreResponse)
    }

    /**获取区域*/
    fun areas(){
        request({ apiService.areas() }, areasResponse)
    }

    /**编辑店铺位置信息*/
    fun editAddress(addressBody: AddressBody){
        request({ apiService.editStoreLocation(addressBody) }, editStoreAddressResponse)
    }

    /**获取店铺配置*/
    fun storeConfig(){
        request({apiService.storeConfig()}, storeConfigResponse)
    }

    /**经纬度转换为详细地址*/
    fun latLon2Address(lon:Number,lat:Number){
        // Longitude comes before latitude here and in the apiService call, and both are Number, so
        // swapped arguments would still compile.
        request({ apiService.latLon2Address(lon, lat) }, latLon2AddressResponse)
    }

    /**获取店铺运营版块数据*/
    fun indexCount(){
        request({ apiService.indexCount() }, countResponse)
    }
}
