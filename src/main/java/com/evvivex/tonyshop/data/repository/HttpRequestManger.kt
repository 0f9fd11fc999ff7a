package com.evvivex.tonyshop.data.repository

import com.evvivex.tonyshop.data.model.bean.ApiResponse
import com.evvivex.tonyshop.data.model.bean.ShoppingListBean
import com.evvivex.tonyshop.network.apiService
import me.hgj.jetpackmvvm.network.AppException

class HttpRequestManger {

    //依次处理多个网络请求，一个接口需要另一个接口的id才能获取消息
    suspend fun getData(): ApiResponse<ArrayList<ShoppingListBean>> {
        //先获取AllActIds
        val allActIds= apiService.getAllActIds()
        if (allActIds.isSucces){
            //再根据allActIds[i]，获取所有itemList
            val arrayList = arrayListOf<ShoppingListBean>()

            // Requests run one after another, so the result list keeps the order of the ids.
            allActIds.data.forEach{
                // Only the first item of each list is kept; an empty list or a failed response is
                // skipped.
                val actList = apiService.getAllActList(it)
                if (actList.isSucces) {
                    actList.data.firstOrNull()?.let { item -> arrayList.add(item) }
                }
            }
            return ApiResponse(allActIds.code,allActIds.message,arrayList)

        }else{
            // A failed id request becomes an AppException carrying the server code and message.
            throw AppException(allActIds.code,allActIds.message)
        }

    }



}
