/*
 * Loads the home banner list and exposes the request's ResultState through homeBannerResponse for
 * observers.
 */
package com.evvivex.tonyshop.ui.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.evvivex.tonyshop.data.model.bean.HomeBannerBean
import com.evvivex.tonyshop.network.apiService
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class BannerViewModel : BaseViewModel() {

    //轮播图
    var homeBannerResponse = MutableLiveData<ResultState<ArrayList<HomeBannerBean>>>()

    fun homeActivity() {
        // Each call starts a fresh homeActivity request whose ResultState is delivered into
        // homeBannerResponse.
        request({ apiService.homeActivity() }, homeBannerResponse)
    }

}
